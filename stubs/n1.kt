// Stand-in for the location plugin's error callback, which reports an error code to a Flutter result.
package n1

class e_2(@JvmField val h: N2.j_2) {
    fun b(code: Int) = h.a(i.C_2.b(code), i.C_2.a(code), null)
}
