/*
 * Applies the chosen recent colour to the drawing view and shows the tick only on the matching one
 * of four swatches. For example, index 2 shows only the third tick, and an index outside 0 to 3
 * hides all four.
 */
package app.jalrotec

import androidx.core.view.isVisible
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class ColorSelectionHandler(private val activity: ZSSDKJalroTecActivity) : (Int) -> Unit {
    override fun invoke(colorIndex: Int) {
        val recentColors = activity.viewModel.recentColors
        activity.binding.drawingView.setDefaultColor(recentColors[colorIndex])
        val binding = activity.binding.signatureView
        binding.firstOption.tickIcon.isVisible = (colorIndex == 0)
        binding.secondOption.tickIcon.isVisible = (colorIndex == 1)
        binding.thirdOption.tickIcon.isVisible = (colorIndex == 2)
        binding.fourthOption.tickIcon.isVisible = (colorIndex == 3)
    }
}
