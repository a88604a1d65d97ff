// Stand-in for Flutter's MethodChannel.Result: a is error, b is success.
package N2

interface j_2 {
    fun a(code: String, message: String?, details: Any?)

    fun b(result: Any?)
}
