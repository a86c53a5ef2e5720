/*
 * Turns a text field's validation choice into a regex, a localized error message and a server-side
 * type string.
 */
package com.zoho.sign.sdk.extension

import android.content.res.Resources

import androidx.annotation.Keep
import com.zoho.sign.sdk.R

@Keep
enum class TextValidationType(val validationType:String) {
    None("None"),
    Custom("Custom"),
    Numeric("Numeric"),
    Alphabet("Alphabet"),
    Email("Email");

    /**
     * Numeric accepts digits with an optional fraction ("12" and "12.5" pass, "12." fails);
     * Alphabet accepts letters and spaces; Email and every other type get the else pattern.
     */
    fun getRegex(): String
    {
        return when(this){
            Numeric ->  "^[0-9]+(?:\\.[0-9]+)?\$"
            Alphabet -> "^[a-z A-Z]+\$"
            else -> "^[\\w]([\\w\\-\\.\\+\\'\\/]*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,22}(\\.[a-zA-Z]{2}){0,2})\$"
        }
    }

    /**
     * None and Custom share the generic not-valid message through else.
     */
    fun getRegexErrorMessage(resource: Resources): String
    {
        return when(this){
            Numeric -> resource.getString(R.string.zs_only_numbers_allowed)
            Alphabet -> resource.getString(R.string.zs_only_alphabets_allowed)
            Email -> resource.getString(R.string.zs_invalid_email_format_submit)
            else -> resource.getString(R.string.zs_regex_text_is_not_valid)
        }
    }

    /**
     * This when has no else, so a new constant fails to compile until it gets a server string.
     */
    fun getServerValidationType():String
    {
        return when(this)
        {
            None -> "NONE"
            Custom -> "CUSTOM"
            Numeric -> "NUMBERS"
            Alphabet -> "LETTERS"
            Email -> "MAIL"
        }
    }
}
