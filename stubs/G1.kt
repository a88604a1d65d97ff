// Stand-in for CameraX's logger and direct executor, handing on to Android's Log.
package G1

import android.util.Log
import java.util.concurrent.Executor

object a_2 {
    private val direct = Executor { it.run() }

    @JvmStatic
    fun B(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)

    @JvmStatic
    fun k(): Executor = direct
}
