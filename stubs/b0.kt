// Stand-in for the camera control: the session-update id that the camera has applied.
package b0

class A_2 {
    @JvmField @Volatile var applied = -1L

    fun n(id: Long): Boolean = applied >= id
}
