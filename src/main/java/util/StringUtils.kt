package util

object StringUtils {
    /** The text of the last contract search, as the list screen sent it. */
    @JvmStatic
    var lastSearchText: String? = null
        private set

    /** Keeps [searchText] as the last contract search. */
    @JvmStatic
    fun saveSearchText(searchText: String?) {
        lastSearchText = searchText
    }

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
