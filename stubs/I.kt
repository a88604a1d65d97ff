// Stand-in for CameraX's immediate future: one that is already done, with the value null.
package I

object i_2 {
    @JvmField val i: V1.b_2 = h0.i_2().also { it.b(null) }
}
