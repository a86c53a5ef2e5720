/*
 * Scroll callback that passes each horizontalOffset from ScrollObservableWebView unchanged to
 * setPendingCount on the PaymentFragment it holds.
 */
package app.signing.ui;

import com.zoho.sign.sdk.views.ScrollObservableWebView;

public final class SignScrollListener implements ScrollObservableWebView.ScrollCallback {
    public final PaymentFragment dialog;

    public SignScrollListener(PaymentFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(int horizontalOffset) {
        dialog.setPendingCount(horizontalOffset);
    }
}
