package util

object StringUtils {
    /**
     * True for null and for the empty string (blank text is not empty).
     */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.length == 0

    /**
     * True for null and for the text "null" in any case, which the server sends for a missing
     * value.
     */
    @JvmStatic
    fun isNullString(value: String?): Boolean = value == null || value.equals("null", ignoreCase = true)
    fun isValid(value: String?): Boolean = !isEmpty(value) && !isNullString(value)

    @JvmStatic
    fun nullIfBlank(value: String): String? {
        return if (value.isBlank() || value.isEmpty() || isNullString(value)) {
            null
        } else {
            value
        }
    }
}
