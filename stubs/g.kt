// Stand-in for androidx's Function, a one-argument callback.
package g

interface a_2 {
    fun apply_2(input: Any?): Any?
}
