/*
 * Scroll callback that passes each horizontalOffset from ScrollObservableWebView straight to
 * setRetryCount on the EMudhraDialog it holds, with no filtering or conversion.
 */
package app.signing.ui;

import com.zoho.sign.sdk.views.ScrollObservableWebView;

public final class WebScrollListener implements ScrollObservableWebView.ScrollCallback {
    public final EMudhraDialog dialog;

    public WebScrollListener(EMudhraDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(int horizontalOffset) {
        dialog.setRetryCount(horizontalOffset);
    }
}
