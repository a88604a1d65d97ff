// Stand-in for the camera device's image reader and its listener, CameraX's camera repository and a camera.
package D

interface r0_2 {
    fun b(reader: s0_2?)
}

class s0_2 {
    private val frames = ArrayDeque<Any>()
    private var closed = false

    @Synchronized
    fun queue(frame: Any) {
        frames.addLast(frame)
    }

    @Synchronized
    fun acquireLatestImage(): Any? {
        check(!closed) { "The image reader is closed" }
        val latest = frames.lastOrNull()
        frames.clear()
        return latest
    }

    @Synchronized
    fun close() {
        closed = true
    }
}

class Q_2 {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, G_2>()
    @JvmField val c = HashSet<G_2>()
    @JvmField var d: V1.b_2? = null
    @JvmField var e: h0.i_2? = null
}

class G_2 {
    /**
     * Already done here, unlike the future of CameraX's CameraInternal.release, which completes
     * after the camera closes.
     */
    fun release(): V1.b_2 = I.i_2.i
}
