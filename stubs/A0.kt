// Stand-in for a string-joining helper and CameraX's callback for a camera that has released.
package A0

object c_2 {
    @JvmStatic
    fun i(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"
}

class h_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val camera: Any?) : Runnable {
    override fun run() {
        val repository = target as D.Q_2
        synchronized(repository.a) {
            repository.c.remove(camera)
            if (repository.c.isEmpty()) {
                repository.e?.b(null)
                repository.e = null
                repository.d = null
            }
        }
    }
}
