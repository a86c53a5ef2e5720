package app.text

/** Joins the parts of a line (a name, a verb, a time) with single spaces, leaving out empty ones. */
object StringJoiner {
    @JvmStatic
    fun join(vararg parts: String?): String = parts.filter { !it.isNullOrEmpty() }.joinToString(" ")
}
