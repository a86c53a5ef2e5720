/*
 * The picker reads its default text and its target from the arguments, wires three style previews,
 * three colour buttons and a save button, and keeps styleIndex as the chosen style. Typing
 * refreshes every preview through updateStyles. selectStyle marks one preview selected and gives
 * the input field its font. processBitmap trims transparent margins from a rendered bitmap before
 * passing it to a callback.
 */
package app.jalrotec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.binding2.TextInputBinding
import app.bitmap.callbacks.BitmapReadyCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.SelectTextImageFontStyle

/**
 * Font picker: the typed name (or the default text) is shown in each text style; the chosen style
 * and colour are exported as a bitmap to the host's [BitmapReadyCallback] on save.
 */
class EngagementStats : Fragment() {

    /** Whether the picker makes a signature or an initial. */
    enum class FontPickerFor {
        SIGNATURE,
        INITIAL,
    }

    var bitmapCallback: BitmapReadyCallback? = null
    lateinit var textInputBinding: TextInputBinding
    /**
     * Index into both styleViews and SelectTextImageFontStyle.entries; it starts at the first
     * style.
     */
    var styleIndex = 0
    var defaultText = ""
    private lateinit var styleViews: List<TextView>

    /** The typed text; blank when nothing has been typed. */
    val text: String
        get() = textInputBinding.editText.text?.toString().orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement BitmapReadyCallback.
        bitmapCallback = context as? BitmapReadyCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zssdk_fragment_font_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing default text becomes empty.
        defaultText = args.getString("arg_font_picker_default_text").orEmpty()
        @Suppress("DEPRECATION")
        val pickerFor = args.getSerializable("arg_font_picker_for") as? FontPickerFor ?: FontPickerFor.SIGNATURE
        textInputBinding = TextInputBinding.bind(ViewCompat.requireViewById(view, R.id.text_input_layout))
        textInputBinding.root.hint = getString(
            if (pickerFor == FontPickerFor.SIGNATURE) R.string.zssdk_font_picker_signature_hint else R.string.zssdk_font_picker_initial_hint
        )
        textInputBinding.root.setEndIconOnClickListener(ClearTextListener(textInputBinding))
        // The text is set before the change listener is attached, so this call does not run
        // updateStyles while styleViews is still unassigned.
        textInputBinding.editText.setText(defaultText)
        textInputBinding.editText.doAfterTextChanged { updateStyles() }
        // Previews 0, 1 and 2 map to the three style views in this order, matching the indexes
        // selectStyle receives.
        styleViews = listOf(R.id.style_zero, R.id.style_one, R.id.style_two).map { ViewCompat.requireViewById<TextView>(view, it) }
        styleViews[0].setOnClickListener { selectStyle(0) }
        styleViews[1].setOnClickListener { selectStyle(1) }
        styleViews[2].setOnClickListener(SelectStyleTwoListener(this))
        ViewCompat.requireViewById<View>(view, R.id.color_primary).setOnClickListener(SetColorPrimaryListener(this))
        ViewCompat.requireViewById<View>(view, R.id.color_secondary).setOnClickListener(SetColorSecondaryListener(this))
        ViewCompat.requireViewById<View>(view, R.id.color_tertiary).setOnClickListener(SetColorTertiaryListener(this))
        ViewCompat.requireViewById<View>(view, R.id.save_button).setOnClickListener(ExportTextImageListener(this))
        // Preview i shows the i-th font style, so each preview renders the text in its own font.
        styleViews.forEachIndexed { i, styleView -> styleView.typeface = SelectTextImageFontStyle.entries[i].getTypeface(requireContext()) }
        setThemeColor(R.color.sign_sdk_pen_black)
        // Applies the current style, which also fills the previews with text.
        selectStyle(styleIndex)
    }

    private fun updateStyles() {
        // Blank input, spaces included, shows the default text instead.
        val shown = text.ifBlank { defaultText }
        styleViews.forEach { it.text = shown }
    }

    fun selectStyle(index: Int) {
        styleIndex = index
        // Only the preview at index is marked selected.
        styleViews.forEachIndexed { i, styleView -> styleView.isSelected = i == index }
        textInputBinding.editText.typeface = SelectTextImageFontStyle.entries[index].getTypeface(requireContext())
        updateStyles()
    }

    /** Colours the typed text and the style previews; the export draws in the text's colour. */
    fun setThemeColor(colorRes: Int) {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        textInputBinding.editText.setTextColor(color)
        styleViews.forEach { it.setTextColor(color) }
    }

    companion object {
        /** Crops the bitmap to its drawn pixels (dropping fully transparent margins) and hands it on. */
        fun processBitmap(bitmap: Bitmap, callback: (Bitmap) -> Unit) {
            // left and top start past the far edges and right and bottom start at -1, so the first
            // non-transparent pixel sets all four.
            var left = bitmap.width
            var top = bitmap.height
            var right = -1
            var bottom = -1
            val row = IntArray(bitmap.width)
            for (y in 0 until bitmap.height) {
                bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
                for (x in row.indices) {
                    if (Color.alpha(row[x]) != 0) {
                        if (x < left) left = x
                        if (x > right) right = x
                        if (y < top) top = y
                        // Rows are scanned top to bottom, so the last row holding a drawn pixel
                        // becomes the bottom edge.
                        bottom = y
                    }
                }
            }
            // An empty bitmap is handed on as it is.
            if (right < 0) {
                callback(bitmap)
                return
            }
            // Example: in a 100×50 bitmap whose drawn pixels span columns 10 to 19 and rows 5 to
            // 9, the crop starts at (10, 5) and is 10 by 5 pixels.
            callback(Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1))
        }
    }
}
