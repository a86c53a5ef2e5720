package sign.color

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.jalrotec.JalroTecHolder
import app.viewmodel.ColorSaveCoroutine
import com.zoho.sign.sdk.extension.setMutableGradientColor
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

/**
 * Positive-button listener of the colour picker dialog.
 *
 * Applies the picked colour to the drawing pad: stores it in the view model,
 * tints the colour circle, records the colour in slot 3, switches to mode 3,
 * bumps the usage count of that colour and saves the counts.
 */
class ColorSelectListener(
    val colorPicker: ColorPickerConfig,
    val host: JalroTecHolder,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val palette = colorPicker.colorPalette
        val selectedColor = palette.selectedColor
        palette.allColors
        val activity = host.activity
        activity.viewModel.selectedColor = selectedColor
        activity.binding.signatureView.customColor.setMutableGradientColor(selectedColor)
        // The colour goes into slot 3 before mode 3 is selected, so the pad draws with it.
        activity.viewModel.recentColors.set(3, selectedColor)
        activity.viewModel.setMode(3)

        // How often each colour has been picked.
        var colorCounts: MutableMap<Int, Int> = activity.viewModel.recentColorMap.toMutableMap()
        // An empty map from the view model is swapped for a new LinkedHashMap, which keeps colours
        // in the order they were first picked. The map is written back below in both cases.
        if (colorCounts.isEmpty()) {
            colorCounts = LinkedHashMap()
        }
        // The first pick of a colour stores 1, and each later pick adds one. For example, a colour
        // already at 2 becomes 3.
        if (colorCounts.containsKey(selectedColor)) {
            colorCounts[selectedColor] = colorCounts.getValue(selectedColor) + 1
        } else {
            colorCounts[selectedColor] = 1
        }
        // The counts are written back before the save is launched below.
        activity.viewModel.recentColorMap = colorCounts

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(block = ColorSaveCoroutine(viewModel))
    }
}
