// Stand-in for Gson's ReflectionHelper, handing on to Gson 2.12.0.
package q2

import com.google.gson.internal.GsonBuildConfig
import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

object c_2 {
    @JvmField val a: String = GsonBuildConfig.VERSION

    @JvmStatic
    fun b(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)
}
