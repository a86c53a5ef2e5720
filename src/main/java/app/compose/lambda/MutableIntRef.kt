/*
 * Holds one mutable int; toString prints it with its hash code in hex.
 */
package app.compose.lambda

class MutableIntRef(@kotlin.jvm.JvmField var value: Int = 0) {
    override fun toString(): String = "IntRef(element = $value)@" + hashCode().toString(16)
}
