// Stand-in for androidx's CallbackToFutureAdapter: hands a new completer to its resolver and returns it.
package b1

object J_2 {
    /**
     * Returns the completer and lets resolver exceptions escape; androidx's getFuture fails its
     * future instead.
     */
    @JvmStatic
    fun m(resolver: h0.j_2): h0.i_2 = h0.i_2().also { resolver.m(it) }
}
