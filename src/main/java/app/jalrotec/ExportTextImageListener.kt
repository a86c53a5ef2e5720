/*
 * Turns the fragment's text into a bitmap and passes it to the fragment's bitmapCallback on click.
 * It styles an off-screen AppCompatTextView with the selected font and an auto-size range. It then
 * sends two renderings through EngagementStats.processBitmap: one from the text view, and one
 * drawn directly from the string in the input's current text colour. Both renderings write into
 * one shared holder, and the callback receives that holder's element.
 */
package app.jalrotec

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.zoho.sign.sdk.extension.SelectTextImageFontStyle
import com.zoho.sign.sdk.extension.createTextBitmap
import com.zoho.sign.sdk.extension.createTextViewBitmap
import com.zoho.sign.sdk.extension.getScaledDensity
import kotlin.jvm.internal.Ref

class ExportTextImageListener(private val fragment: EngagementStats) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If no callback is set, the click does nothing.
        val callback = fragment.bitmapCallback ?: return
        val textView = AppCompatTextView(fragment.requireContext())
        // styleIndex must be a valid index into the font style entries, or this lookup throws.
        val font = SelectTextImageFontStyle.entries[fragment.styleIndex]
        textView.typeface = font.getTypeface(textView.context)
        val inputText = fragment.text
        textView.text = inputText.ifBlank {
            fragment.defaultText
        }
        // Sets the maximum auto-size in sp, truncated. Styles 0 and 2 use scaledDensity / 3 * 65,
        // and style 1 uses scaledDensity / 3 * 50. For example, a density of 2.625 gives 56 for
        // style 0. A zero density falls back to 65 or 50.
        val fontDist = when (fragment.styleIndex) {
            0, 2 -> (getScaledDensity(fragment.requireContext()).takeIf {
                it != 0f
            }?.let { (it / 3 * 65).toInt() } ?: 65)
            1 -> (getScaledDensity(fragment.requireContext()).takeIf {
                it != 0f
            }?.let { (it / 3 * 50).toInt() } ?: 50)
            else -> {
                0
            }
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 16, fontDist, 1, TypedValue.COMPLEX_UNIT_SP)
        // Both callbacks write their result into the same holder
        val exportedBitmap = Ref.ObjectRef<Bitmap?>()
        val performExport = fun(bitmap: Bitmap?) {
            // A null rendering is dropped and leaves the holder unchanged.
            if (bitmap == null) return
            EngagementStats.processBitmap(bitmap, BitmapCallback(exportedBitmap))
        }


        exportedBitmap.apply {
            textView.createTextViewBitmap(
                fragment.requireContext(),
                fragment.styleIndex
            )?.let { EngagementStats.processBitmap(it, TrimmedBitmapCallback(this)) }
            performExport(
                fragment.text.ifBlank {
                    fragment.defaultText
                }.createTextBitmap(
                    fragment.requireContext(),
                    SelectTextImageFontStyle.entries[fragment.styleIndex],
                    fragment.textInputBinding.editText.currentTextColor
                )
            )
            // The callback receives the holder's element, which stays null unless a callback
            // stored a bitmap.
            callback.onBitmapReady(this.element)
        }
    }
}
