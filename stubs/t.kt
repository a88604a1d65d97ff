// Stand-in for the Kotlin stdlib's listOf(element), handing on to it.
package t

object h_2 {
    @JvmStatic
    fun I(x: Any?): List<Any?> = listOf(x)
}
