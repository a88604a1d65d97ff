// Stand-in for Flutter's BasicMessageChannel.Reply.
package A1

fun interface q_2 {
    fun g(reply: Any?)
}
