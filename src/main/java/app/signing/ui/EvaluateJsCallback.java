package app.signing.ui;

import android.webkit.ValueCallback;

// Lambda for onReceiveValue
public final class EvaluateJsCallback implements ValueCallback<String> {
    /**
     * The result string, null included, is dropped; callers get no completion signal.
     */
    @Override
    public void onReceiveValue(String message) {
        // The script result is ignored.
    }
}
