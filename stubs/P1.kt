// Stand-in for Play services tasks: a finished task and its complete and failure listeners.
package P1

class j_2(private val successful: Boolean, private val result: Any?) {
    fun b() = successful

    /**
     * Returns the result even when unsuccessful; Play services' getResult throws then.
     */
    fun a() = result
}

interface b_2 {
    fun a(task: j_2)
}

interface c_2 {
    fun i(e: Exception?)
}
