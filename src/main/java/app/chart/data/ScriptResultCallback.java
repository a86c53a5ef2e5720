package app.chart.data;

import android.webkit.ValueCallback;

/**
 * A callback to return the result of the executed JS scripts
 */
public final class ScriptResultCallback implements ValueCallback{

    /**
     * The callback to return the result of the executed JS scripts
     */
    public final ValueCallback callback;

    /**
     * Constructor
     * @param callback the value to initialize {@link #callback} with
     */
    public ScriptResultCallback(ValueCallback callback) {
        this.callback = callback;
    }

    /**
     * evaluateJavascript delivers its result as a JSON-encoded String, so the cast holds. The
     * wrapped callback receives it unchanged.
     */
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        callback.onReceiveValue(result);
    }

}
