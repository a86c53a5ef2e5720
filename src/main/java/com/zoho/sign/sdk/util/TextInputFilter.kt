/*
 * Screens text being inserted into a field against a fixed set of allowed characters and reports
 * rejections on the given TextInputLayout. Returning an empty string drops the insertion, and
 * returning null accepts it unchanged. An optional second regex check runs only when extraRegex is
 * non-empty.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.text.Spanned
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.matchesRegex
import com.zoho.zohosign.R
import java.util.regex.Pattern

class TextInputFilter(context: Context, private val textInputLayout: TextInputLayout) : InputFilter {
    private val extraErrorMessage = ""
    private val extraRegex: String = ""
    private val resources: Resources

    init {
        this.resources = context.resources
    }
    companion object {
        // Characters allowed in the input
        private const val VALIDATION_REGEX = "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+$"
    }

    /**
     * The pattern is anchored with ^ and $, so find matches only when the whole inserted text is
     * allowed, and matchedLength ends as either that length or 0. For "ab~" the '~' is outside the
     * set, nothing matches and the text is dropped, while "é" passes as a non-Basic-Latin
     * character.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        if (source != null && source.isNotEmpty()) {
            val matcher = Pattern.compile(VALIDATION_REGEX).matcher(source.toString())
            var matchedLength = 0
            while (matcher.find()) {
                matchedLength += matcher.group(0)?.length ?: 0
            }
            if (matchedLength == 0) {
                textInputLayout.error = resources.getString(R.string.ClientPrefConstants_Sign_invalid_character_error, source)
                return ""
            }
            if (extraRegex.isNotEmpty() && !matchesRegex(source.toString(), extraRegex)) {
                textInputLayout.error = this.extraErrorMessage
                return ""
            }
        }
        // An accepted insertion, or an empty one such as a deletion, clears any earlier error.
        textInputLayout.error = null
        return null
    }
}
