/*
 * Keeps the payment sheet open while PaymentFragment.pendingCount is above zero by snapping drags
 * back to expanded, and dismisses the fragment once the sheet is hidden.
 */
package app.signing.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    private val fragment: PaymentFragment,
    private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Required by BottomSheetCallback; slide offsets need no handling here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.pendingCount > 0) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss()
        }
    }
}
