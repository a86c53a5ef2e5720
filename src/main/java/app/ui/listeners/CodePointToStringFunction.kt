/*
 * Turns a number into the string for that Unicode code point, truncated to Int first.
 */
package app.ui.listeners

internal object CodePointToStringFunction : (Number) -> String by {
    String(Character.toChars(it.toInt()))
}
