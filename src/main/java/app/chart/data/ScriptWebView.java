package app.chart.data;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import com.zoho.charts.plot.charts.ChartView;

/**
 * The WebView used to execute JS code
 */
public final class ScriptWebView extends WebViewClient {

    /**
     * The web view used to run JS code
     */
    public final WebView webView;

    /**
     * A callback to run once the page has finished loading
     */
    public Runnable pendingCallback = null;

    /**
     * The flag to know if the WebView has finished loading the page or not
     */
    public boolean pageLoaded = false;

    /**
     * Constructor
     *
     * @param view the wrapper ChartView
     */
    public ScriptWebView(ChartView view) {
        // The WebView is attached to the chart but GONE, so it runs scripts without being drawn or
        // taking layout space.
        webView = new WebView(view.getContext());
        webView.setVisibility(View.GONE);
        view.addView(webView);
        webView.setInitialScale(1);
        WebView.setWebContentsDebuggingEnabled(
                (view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(this);
    }

    /**
     * Execute the given JS method and arguments by constructing a string of the full JS code
     * @param method the JS method to execute
     * @param args an array of the JS method arguments
     * @param callback a callback that runs once the JS code finishes executing and return the result
     */
    public final void evaluateScript(String method, Object[] args, ValueCallback<Object> callback) {
        // Arguments are appended raw through String.valueOf, not quoted, so each must already be
        // JS source; null becomes the literal null. Example: method "f" with args {"[1]", 2} gives
        // the script "f([1],2)".
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append(method).append("(");
        String splitter = "";
        for (Object param : args) {
            paramsBuilder.append(splitter).append(param);
            splitter = ",";
        }
        paramsBuilder.append(")");
        String script = paramsBuilder.toString();
        // Without a callback the script result is discarded.
        ScriptResultCallback resultCallback = callback != null ? new ScriptResultCallback(callback) : null;
        webView.evaluateJavascript(script, resultCallback);
    }

    /**
     * Load the first url in the given list of urls
     * Once the WebView has finished loading the page, execute the callback
     * @param urls a list of urls to load into the WebView
     * @param callback the callback to run once the page has been loaded
     */
    public final void loadPage(ArrayList<String> urls, Runnable callback) {
        // An empty list is ignored and the previous pendingCallback is kept. Only the first url is
        // ever loaded.
        if(urls.isEmpty()) {
            return;
        }
        this.pendingCallback = callback;
        webView.loadUrl(urls.get(0));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageLoaded = true;
        // pendingCallback is cleared before it runs, so it runs once for each loadPage call.
        if (pendingCallback != null) {
            Runnable callback = pendingCallback;
            pendingCallback = null;
            callback.run();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.e("shapeGenerator", "web view threw error");
    }
}
