@file:JvmName("SupportingText")

package textcheck

/**
 * Whether a field's supporting text is kept out of sight: text with nothing to read (null, empty
 * or only spaces) is never shown under a field.
 */
fun isHiddenSupportingText(text: String?): Boolean = text.isNullOrBlank()
