/*
 * Builds and shows an AlertDialog whose vertical layout holds a ColorPalette and a
 * LightnessSlider, each recorded in the ColorPickerConfig that the positive button's listener
 * receives. The palette is first set up from styled attributes, then given a flower renderer and
 * density 12, and its colour array is seeded with the view model's selected colour. Palette and
 * lightness slider are set from the same array slot, so both start on one colour. Each click
 * builds a new dialog with new paints, and nothing is kept between clicks.
 */
package app.jalrotec

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity
import colorpicker.ColorPalette
import colorpicker.ColorPickerStyleable
import colorslider.AlphaSlider
import colorslider.LightnessSlider
import sign.color.ColorPickerConfig
import sign.color.ColorRendererFactory
import sign.color.ColorSelectListener
import sign.color.PaintFactory

/**
 * Opens the colour picker dialog, seeded with the view model's selected colour and closed through
 * ColorSelectListener or ZennonixModule.
 */
class ColorPickerDialogClickListener(private val activity: ZSSDKJalroTecActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Five slots, of which only slot 0 is filled below; the null slots end the counting loop.
        val colors = arrayOfNulls<Int>(5)
        val config = ColorPickerConfig()
        config.showAlpha = true

        // Adding 0.5 before toInt rounds a non-negative pixel size to the nearest whole pixel, so
        // 23.6 becomes 24.
        val horizontalPadding = (activity.resources.getDimension(2131165311) + .5F).toInt()
        val verticalPadding = (activity.resources.getDimension(2131165304) + .5F).toInt()

        val pGroup = AlertDialog.Builder(activity)
        val content = LinearLayout(activity)

        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        content.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)

        // With zero height and weight 1, the palette takes whatever vertical space the sliders
        // leave.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        layoutParams.weight = 1.0F

        val colorPalette = ColorPalette(activity)
        colorPalette.density = 8
        colorPalette.widthRatio = 1.0F
        colorPalette.heightRatio = 1.0F
        // Placeholder array, replaced by the seeded colours further down.
        colorPalette.colors = arrayOfNulls(5)
        colorPalette.selectedIndex = 0

        val borderPaint = PaintFactory.obtain().paint
        borderPaint.color = Color.TRANSPARENT
        colorPalette.borderPaint = borderPaint

        val fillPaint = PaintFactory.obtain().paint
        fillPaint.color = Color.TRANSPARENT

        colorPalette.fillPaint = fillPaint
        colorPalette.selectedPaint = PaintFactory.obtain().paint
        colorPalette.colorList = ArrayList()
        colorPalette.pendingColors = ArrayList()
        colorPalette.updater = ColorPalette.ColorPickerUpdater(colorPalette)

        // With a null AttributeSet, each value comes from the theme or from the default passed to
        // the getter. The TypedArray is recycled once all values are read.
        val a = activity.obtainStyledAttributes(null, ColorPickerStyleable.PALETTE_ATTRS)
        colorPalette.density = a.getInt(3, 10)
        colorPalette.selectedColor = a.getInt(4, Color.WHITE)
        colorPalette.fallbackColor = a.getInt(10, Color.WHITE)
        // Shape value 1 selects CIRCLE; 0 and any other value give FLOWER.
        val shape = a.getInt(12, 0)
        val colorPickerShape = if (shape == 0) {
            ColorPalette.ColorPickerShape.FLOWER
        } else if (shape == 1) {
            ColorPalette.ColorPickerShape.CIRCLE
        } else {
            ColorPalette.ColorPickerShape.FLOWER
        }

        val renderer = ColorRendererFactory.create(colorPickerShape)
        colorPalette.shapeDrawableRes = a.getResourceId(1, 0)
        colorPalette.borderDrawableRes = a.getResourceId(6, 0)
        colorPalette.setRenderer(renderer)
        colorPalette.setDensity(colorPalette.density)
        colorPalette.selectColor(colorPalette.selectedColor, true)
        a.recycle()

        config.colorPalette = colorPalette
        content.addView(colorPalette, layoutParams)
        pGroup.setView(content)
        pGroup.setTitle(activity.getString(2131953835))

        // Slot 0 holds the view model's colour, and the dialog opens on it.
        colors[0] = activity.viewModel.selectedColor
        var shapeTest = ColorPalette.ColorPickerShape.FLOWER
        // These calls replace the renderer and density taken from the styled attributes, so the
        // shown dialog draws a flower palette at density 12.
        colorPalette.setRenderer(ColorRendererFactory.create(shapeTest))
        config.showAlpha = false
        colorPalette.setDensity(12)

        // ColorSelectListener receives the config holding the palette and sliders, plus a
        // JalroTecHolder around the activity.
        pGroup.setPositiveButton(activity.getString(2131953959),
            ColorSelectListener(config, JalroTecHolder(activity))
        )
        pGroup.setNegativeButton(activity.getString(2131953671), ZennonixModule())

        val currentColors = colors.size

        // Counts the leading non-null slots and stops at the first null or after all five, so it
        // never reads past the array. With only slot 0 set the count is 1, and 1 / 2 gives
        // selected index 0.
        var selectedColorIndex = 0
        for (i in 0..currentColors) {
            if (selectedColorIndex == 5 || colors[selectedColorIndex] == null) {
                break
            }
            selectedColorIndex += 1
        }

        val selectedColor = selectedColorIndex / 2
        colorPalette.colors = colors
        colorPalette.selectedIndex = selectedColor

        val c = colors[colorPalette.selectedIndex]
        // A null slot falls back to white for the palette's selection.
        val alphaColor = c ?: Color.WHITE
        colorPalette.selectColor(alphaColor, true)

        colorPalette.setShowBorder(true)

        val context = pGroup.getContext()
        // Slider height uses the same half-pixel rounding as the padding.
        val sliderParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (context.resources.getDimension(2131165310) + .5F).toInt())
        val lightnessSlider = LightnessSlider(context)
        lightnessSlider.trackPaint = PaintFactory.obtain().paint
        lightnessSlider.thumbPaint = PaintFactory.obtain().paint
        val clearPaint = PaintFactory.obtain().paint
        clearPaint.color = Color.WHITE
        // In CLEAR mode, drawing with this paint erases pixels to transparent instead of painting
        // white.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        lightnessSlider.clearPaint = clearPaint
        config.lightnessSlider = lightnessSlider
        lightnessSlider.layoutParams = sliderParams

        content.addView(config.lightnessSlider)
        // The slider is added to the layout and linked to the palette, and its colour comes from
        // the slot the palette selected.
        colorPalette.setLightnessSlider(config.lightnessSlider)
        config.lightnessSlider!!.setColor(colors[selectedColor]!!)
        config.lightnessSlider!!.setShowBorder(true)

        // Setup alpha slider
        if (config.showAlpha) {
            val alphaSliderParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (context.resources.getDimension(2131165310) + .5F).toInt()
            )
            // Built and linked like the lightness slider, with an added checker paint and gradient
            // paint.
            val alphaSlider = AlphaSlider(context)
            alphaSlider.trackPaint = PaintFactory.obtain().paint
            alphaSlider.thumbPaint = PaintFactory.obtain().paint
            alphaSlider.checkerPaint = PaintFactory.obtain().paint
            val clearPaint = PaintFactory.obtain()
            clearPaint.paint.color = Color.WHITE
            clearPaint.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            alphaSlider.clearPaint = clearPaint.paint
            alphaSlider.gradientPaint = PaintFactory.obtain().paint
            config.alphaSlider = alphaSlider
            alphaSlider.layoutParams = alphaSliderParams
            content.addView(config.alphaSlider)
            colorPalette.setAlphaSlider(config.alphaSlider)
            config.alphaSlider!!.setColor(colors[selectedColor]!!)
            config.alphaSlider!!.setShowBorder(true)
        }

        val colorPickerDialog = pGroup.create()
        colorPickerDialog.show()
    }
}
