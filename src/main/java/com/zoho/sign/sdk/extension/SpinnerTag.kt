/*
 * Gives each spinner a tag string, the constant name with underscores removed, except
 * CHECKOUT_ORGANIZATIONS, which keeps its underscore.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class SpinnerTag(val tagName:String) {
    FONT_STYLE("FONTSTYLE"),
    DATE_FORMAT("DATEFORMAT"),
    NAME_FORMAT("NAMEFORMAT"),
    CUSTOM_DATE_FORMAT("CUSTOMDATEFORMAT"),
    PREFILLED_BY_YOU("PREFILLEDBYYOU"),
    TEXT_VALIDATION("TEXTVALIDATION"),
    CHECKOUT_ORGANIZATIONS("CHECKOUT_ORGANIZATIONS"),
    FORMS("FORMS")
}
