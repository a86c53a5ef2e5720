/*
 * Click listener that cancels the bottom sheet dialog. It does so only when the dialog is showing,
 * cancelable and set to cancel on outside touch.
 */
package bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogOutsideTouchListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DialogOutsideTouchListener(final BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final BottomSheetDialog dialog = this.dialog;
        if (dialog.cancelable && dialog.isShowing()) {
            // If the setting was never stored, it is read once from the theme attribute,
            // defaulting to true when absent, and cached by setting canceledOnTouchOutsideSet, so
            // later clicks skip the lookup. The TypedArray is recycled right after the read.
            if (!dialog.canceledOnTouchOutsideSet) {
                // android.R.attr.windowCloseOnTouchOutside
                final TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{16843611});
                dialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                obtainStyledAttributes.recycle();
                dialog.canceledOnTouchOutsideSet = true;
            }
            if (dialog.canceledOnTouchOutside) {
                dialog.cancel();
            }
        }
    }
}
