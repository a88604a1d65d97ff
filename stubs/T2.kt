// Stand-in for the camera plugin's Pigeon code: the API, its instance manager, the Flutter error and callbacks.
package T2

class f0_2(@JvmField val a_3: B2.s_2)

class o0_2(@JvmField val api: f0_2)

class j0_2

class g_2 {
    @JvmField val instances = HashMap<Long, Any>()

    @Synchronized
    fun a(identifier: Long, instance: Any) {
        // No check for negative identifiers, unlike Pigeon's generated InstanceManager, which
        // rejects them.
        require(instances.putIfAbsent(identifier, instance) == null) { "Identifier is already in use: $identifier" }
    }
}

object l0_2 {
    @JvmStatic
    fun b(instance: g_2?, registrar: B2.s_2) {
        registrar.c = instance ?: g_2()
    }
}

class l_2(@JvmField val g: String, @JvmField val h: String?, @JvmField val i: Any?) : Throwable(h)

fun interface r_2 {
    fun g(result: Result<Unit>)
}

fun interface s_2 {
    fun g(result: Result<Unit>)
}
