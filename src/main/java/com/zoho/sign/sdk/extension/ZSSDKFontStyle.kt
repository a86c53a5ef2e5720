/*
 * Loads a bundled font: a string-array resource named by the constant lists one asset folder per
 * weight and slant, and getTypeface reads that folder's font.ttf.
 */
package com.zoho.sign.sdk.extension

import android.content.Context
import android.graphics.Typeface
import android.os.Build

import androidx.annotation.Keep

@Keep
enum class ZSSDKFontStyle(private val fontArrayName: String) {

    ROBOTO("robotoFont"),
    TEXGYRECURSOR("texgyrecursorFont"),
    LIBERATIONSERIF("liberationserifFont"),
    DEJAVUSANS("dejavusansFont"),
    HEURISTICA("heuristicaFont"),
    FIRASANS("firasansFont"),
    CARLITO("carlitoFont");

    /**
     * Array indexes, so each font array must list bold, italic, bold italic and regular folders in
     * that order.
     */
    companion object {
        const val BOLD = 0
        const val ITALIC = 1
        const val BOLD_ITALIC = 2
        const val REGULAR = 3
    }

    private fun getFontFolderName(context: Context, isBold: Boolean, isItalic: Boolean): String {
        // Both flags false picks REGULAR (3); bold without italic picks BOLD (0).
        val index = if (isBold) {
            if (isItalic) BOLD_ITALIC else BOLD
        } else {
            if (isItalic) ITALIC else REGULAR
        }
        // The array is found by name at runtime; an unknown name yields ID 0, for which
        // getStringArray throws Resources.NotFoundException.
        return context.resources
            .getStringArray(
                context.resources.getIdentifier(
                    fontArrayName,
                    "array",
                    context.packageName
                )
            )[index]
    }

    fun getTypeface(context: Context, isBold: Boolean = false, isItalic: Boolean = false): Typeface {
        val fontName = getFontFolderName(context,isBold,isItalic)
        // Typeface.Builder needs API 26; older devices load the same asset path with
        // createFromAsset.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface.Builder(context.assets,"fonts/webfonts/" + fontName + "/font.ttf").build()
        } else {
            Typeface.createFromAsset(context.assets,"fonts/webfonts/" + fontName +"/font.ttf")
        }
    }


}
