// Stand-in for CameraX's resolver that keeps the camera repository's shutdown completer.
package A2

class a_2(@JvmField val kind: Int, @JvmField val target: Any?) : h0.j_2 {
    override fun m(completer: h0.i_2?): Any {
        (target as D.Q_2).e = completer
        return "CameraRepository-deinit"
    }
}
