// Stand-in for CameraX's audio source, released on its executor a.
package X

import java.util.concurrent.Executor

class d_2(@JvmField val a: Executor) {
    @JvmField @Volatile var released = false
}
