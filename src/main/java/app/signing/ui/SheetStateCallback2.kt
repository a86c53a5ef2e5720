/*
 * Bottom sheet callback for EMudhraDialog: while retryCount is above zero, any drag snaps the
 * sheet back to expanded. Reaching the hidden state dismisses the dialog.
 */
package app.signing.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback2(
    private val fragment: EMudhraDialog,
    private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is not used; only the final states matter.
     */
    override fun onSlide(bottomSheet: View, progress: Float) {}

    override fun onStateChanged(bottomSheet: View, state: Int): Unit = with(fragment) {
        when {
            state == BottomSheetBehavior.STATE_DRAGGING && retryCount > 0 -> {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            state == BottomSheetBehavior.STATE_HIDDEN -> dismiss()
        }
    }
}
