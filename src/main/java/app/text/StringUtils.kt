package app.text

object StringUtils {
    @JvmStatic
    fun nullIfBlank(value: String): String? {
        return if (value.isBlank() || value.isEmpty() || util.StringUtils.isNullString(value)) {
            null
        } else {
            value
        }
    }
}
