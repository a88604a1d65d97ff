// Stand-in for CameraX: the instance, its lazy rotation tracker, the metadata image reader and callbacks.
package x

import android.content.Context
import android.view.OrientationEventListener
import java.util.concurrent.Executor

interface A0_2 {
    fun e(value: l_2)
}

interface Z_2 {
    fun f()
}

class l_2

class x_2(@JvmField val n: Z_2, context: Context, @JvmField val d: Executor) {
    @JvmField val o = y_2(context)
    @JvmField val a_3 = D.Q_2()
}

class y_2(context: Context) {
    private val tracker = lazy { t0_2(context) }

    fun a(): Boolean = tracker.isInitialized()

    fun getValue(): Any = tracker.value
}

class t0_2(context: Context) {
    @JvmField val a = Any()
    @JvmField val c = ArrayList<Any>()
    @JvmField var d = -1
    @JvmField val b: OrientationEventListener = object : OrientationEventListener(context) {
        // This stub only stores the raw angle, including -1 for an unknown orientation, in d, and
        // calls nothing in c; CameraX's RotationProvider turns the angle into a surface rotation
        // and notifies its listeners when that rotation changes.
        override fun onOrientationChanged(orientation: Int) {
            synchronized(a) {
                d = orientation
            }
        }
    }
}

class k0_2(private val consumer: i.T_2) {
    @JvmField val g = Any()
    @JvmField var i = 0

    fun h(reader: D.s0_2?) {
        synchronized(g) {
            while (i > 0) {
                val image = reader?.acquireLatestImage() ?: break
                i--
                consumer.d(image)
            }
        }
    }
}

class v_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val completer: h0.i_2?) : Runnable {
    override fun run() {
        completer?.b(null)
    }
}
