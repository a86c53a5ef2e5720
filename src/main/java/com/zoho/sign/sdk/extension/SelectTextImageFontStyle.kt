package com.zoho.sign.sdk.extension

import android.content.Context
import android.graphics.Typeface

/**
 * Fonts offered when a signature, initial or stamp is typed instead of drawn, with the text size
 * (in pixels) the typed text is drawn at.
 */
enum class SelectTextImageFontStyle(val defaultFontSize: Float, private val familyName: String, private val style: Int) {
    CURSIVE(96f, "cursive", Typeface.NORMAL),
    SERIF_ITALIC(96f, "serif", Typeface.ITALIC),
    SANS_SERIF(96f, "sans-serif", Typeface.NORMAL),
    MONOSPACE(96f, "monospace", Typeface.NORMAL);

    fun getTypeface(context: Context): Typeface = Typeface.create(familyName, style)
}
