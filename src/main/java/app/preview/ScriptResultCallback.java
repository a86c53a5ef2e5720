package app.preview;

import android.webkit.ValueCallback;

/**
 * WebView value callback for string results. Its onReceiveValue does not look at the result it
 * receives.
 */
public final class ScriptResultCallback implements ValueCallback<String>
{
    public ScriptResultCallback()
    {}

    @Override
    public void onReceiveValue(String result)
    {
        int flag = PreviewWebViewClient.FLAG_NONE;
    }
}
