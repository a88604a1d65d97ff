// Stand-in for CameraX callbacks: the audio source's release, and the owner of the latest value u.
package U

class E_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val completer: h0.i_2?) : Runnable {
    override fun run() {
        (target as X.d_2).released = true
        completer?.b(null)
    }
}

class J_2 {
    @JvmField var u: x.l_2? = null
}
