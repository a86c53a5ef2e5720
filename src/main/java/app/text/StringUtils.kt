package app.text

object StringUtils {
    @JvmStatic
    fun nullIfBlank(value: String): String? {
        return if (value.isBlank() || value.isEmpty() || isNullString(value)) {
            null
        } else {
            value
        }
    }

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.isEmpty()

    // A value the server sent as the text "null" counts as no value.
    @JvmStatic
    fun isNullString(value: String?): Boolean = value == null || value.equals("null", ignoreCase = true)
}
