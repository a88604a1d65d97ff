// Stand-in for androidx's CallbackToFutureAdapter resolver and completer; the completer is its own future.
package h0

import java.util.concurrent.Executor

interface j_2 {
    fun m(completer: i_2?): Any
}

class i_2 : V1.b_2 {
    @JvmField @Volatile var value: Any? = null
    @JvmField @Volatile var done = false
    private val waiting = ArrayList<Pair<Runnable, Executor>>()

    /**
     * Returns nothing, unlike androidx's Completer.set, which returns whether the value was set.
     */
    fun b(value: Any?) {
        val listeners = synchronized(waiting) {
            if (done) return
            this.value = value
            done = true
            waiting.toList().also { waiting.clear() }
        }
        for ((listener, executor) in listeners) executor.execute(listener)
    }

    override fun a(listener: Runnable, executor: Executor) {
        synchronized(waiting) {
            if (!done) {
                waiting.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }
}
