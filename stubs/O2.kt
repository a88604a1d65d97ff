// Stand-in for Flutter's BasicMessageChannel handlers: the message handler and the reply to a sent message.
package O2

interface b_2 {
    fun d(message: Any?, reply: A1.q_2)
}

interface c_2 {
    fun g(reply: Any?)
}
