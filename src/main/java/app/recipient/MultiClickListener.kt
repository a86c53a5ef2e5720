package app.recipient

import android.graphics.PorterDuff
import android.view.View
import app.binding2.RecipientFormBinding
import com.zoho.sign.sdk.extension.performPressClick
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

/**
 * mode 0 expects a RecipientFormBinding target; any other mode expects ZSSDKJalroTecActivity.
 * Any other type throws ClassCastException.
 */
class MultiClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as RecipientFormBinding).recipientCountryCode.performPressClick()

            else -> {
                // Clears the drawing pad
                val drawingView = (target as ZSSDKJalroTecActivity).binding.drawingView
                // postValue delivers on the main thread later, and it runs even when there is no
                // canvas to clear.
                drawingView.hasDrawing.postValue(false)
                if (drawingView.canvas != null) {
                    drawingView.drawPath!!.reset()
                    drawingView.touchPath!!.reset()
                    // Color 0 with CLEAR wipes every pixel to transparent.
                    drawingView.canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
                    drawingView.invalidate()
                }
            }
        }
    }
}
