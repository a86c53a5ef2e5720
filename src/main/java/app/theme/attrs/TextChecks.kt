/*
 * Counts null, blank text, or a String equal to "null" as missing.
 */
package app.theme.attrs

internal fun CharSequence?.isNullOrBlankText(): Boolean {
    return this == null ||
            this.isBlank() ||
            this == "null"
}
