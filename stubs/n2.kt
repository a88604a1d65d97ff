// Stand-in for Gson's ObjectConstructor and UnsafeAllocator, handing on to Gson 2.12.0.
package n2

import com.google.gson.internal.UnsafeAllocator

interface o_2 {
    fun h(): Any?
}

class t_2 {
    fun a(type: Class<*>): Any? = UnsafeAllocator.INSTANCE.newInstance(type)

    companion object {
        @JvmField val a = t_2()
    }
}
