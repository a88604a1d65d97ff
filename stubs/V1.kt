// Stand-in for Guava's ListenableFuture: runs a listener on an executor once the future is done.
package V1

import java.util.concurrent.Executor

interface b_2 {
    fun a(listener: Runnable, executor: Executor)
}
