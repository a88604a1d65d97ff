// Stand-in for Play services' location settings response, its result and the location settings states.
package M1

class e_2(@JvmField val a: f_2)

class f_2(@JvmField val b: g_2?)

class g_2(@JvmField val a: Boolean, @JvmField val b: Boolean)
