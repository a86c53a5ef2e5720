/*
 * Accessibility delegate for a bottom sheet dialog. It exposes a dismiss action only while the
 * dialog is cancelable and performs that action by cancelling the dialog. Every other action goes
 * to the default handling.
 */
package bottomsheet;

import accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import compat.AccessibilityDelegateCompat;

public final class DialogAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BottomSheetDialog dialog;

    public DialogAccessibilityDelegate(final BottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        final View.AccessibilityDelegate originalDelegate = this.mOriginalDelegate;
        final AccessibilityNodeInfo nodeInfo = accessibilityNodeInfoCompat.mInfo;
        // The wrapped platform delegate fills in the node first, and the dismiss action and
        // dismissable flag are layered on top. Non-cancelable dialogs are explicitly marked not
        // dismissable.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        if (this.dialog.cancelable) {
            // AccessibilityNodeInfo.ACTION_DISMISS
            accessibilityNodeInfoCompat.addAction(1048576);
            nodeInfo.setDismissable(true);
        }
        else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
        // This is the same dismiss action id added above. On a cancelable dialog it cancels and
        // reports the action as handled. Any other action, or a dismiss on a non-cancelable
        // dialog, falls through to super.
        if (n == 1048576 && this.dialog.cancelable) {
            this.dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(view, n, bundle);
    }
}
