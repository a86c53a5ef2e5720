/*
 * Passes the seek bar's progress straight to the drawing view as stroke width, including changes
 * not made by the user; touch start and stop do nothing.
 */
package app.jalrotec

import android.widget.SeekBar
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

class BrushSizeSeekBarListener(private val activity: ZSSDKJalroTecActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.binding.drawingView.setStrokeWidth(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
