// Stand-in for the Kotlin stdlib's Array.asList, handing on to it.
package Y2

object i_2 {
    @JvmStatic
    fun B(array: Array<out Any?>): List<Any?> = array.asList()
}
