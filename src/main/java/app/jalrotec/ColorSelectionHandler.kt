package app.jalrotec

import androidx.core.view.isVisible
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class ColorSelectionHandler(private val activity: ZSSDKJalroTecActivity) : (Int) -> Unit {
    override fun invoke(colorIndex: Int) {
        val recentColors = activity.getViewModel().recentColors
        // colorIndex must be a valid index into recentColors; indexes 0–3 tick one circle, and any
        // other index ticks none.
        activity.binding.drawingView.setDefaultColor(recentColors[colorIndex])
        val binding = activity.binding.signatureView
        binding.colorCircleOne.tickIcon.isVisible = (colorIndex == 0)
        binding.colorCircleTwo.tickIcon.isVisible = (colorIndex == 1)
        binding.colorCircleThree.tickIcon.isVisible = (colorIndex == 2)
        binding.colorCircleFour.tickIcon.isVisible = (colorIndex == 3)
    }
}
