// Stand-in for the completion handler of Job.asListenableFuture: completes the completer when the job ends.
package B0

class z_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (target as h0.i_2?)?.b(null)
    }
}
