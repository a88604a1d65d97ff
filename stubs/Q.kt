// Stand-in for CameraX's resolution selector, its resolution and aspect-ratio strategies.
package Q

class a_2 {
    companion object {
        @JvmField val c = a_2()
    }
}

class c_2

class b_2(@JvmField val aspectRatio: a_2, @JvmField val resolution: c_2?, @JvmField val filter: T2.j0_2?)
