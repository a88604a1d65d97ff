// Stand-in for kotlinx.coroutines' Job, CompletableDeferred<Unit> and launch, handing on to kotlinx-coroutines.
package t3

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class o0_2(@JvmField val job: Job) {
    fun M(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)
}

class r_2(@JvmField val deferred: CompletableDeferred<Unit> = CompletableDeferred()) {
    fun S(value: Unit): Boolean = deferred.complete(value)
}

object B_2 {
    @JvmStatic
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
