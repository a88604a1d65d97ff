// Stand-in for the location plugin's error codes and the camera pipe's image source, image consumer and camera presence.
package i

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object C_2 {
    /**
     * Only codes 2 and 3 are mapped here, so b or a with any other code throws
     * NoSuchElementException from getValue, whereas the location plugin's error codes cover more
     * cases.
     */
    private val codes = mapOf(
        2 to arrayOf("ERROR_WHILE_ACQUIRING_POSITION", "An unexpected error happened while the device's position was acquired."),
        3 to arrayOf("LOCATION_SERVICES_DISABLED", "The location services of the device are disabled."))

    @JvmStatic
    fun b(code: Int): String = codes.getValue(code)[0]

    @JvmStatic
    fun a(code: Int): String = codes.getValue(code)[1]
}

fun interface T_2 {
    fun d(image: Any)
}

class U_2(@JvmField val c: T_2)

class I_2(@JvmField val m: CoroutineScope, @JvmField val cameraManager: CameraManager)

class E_2(@JvmField val presence: I_2, @JvmField val completer: h0.i_2?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        completer?.b(presence.cameraManager.cameraIdList.toList())
    }
}
