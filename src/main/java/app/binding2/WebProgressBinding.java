package app.binding2;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WebProgressBinding {
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final CircularProgressIndicator progressIndicator;
    public final WebView webView;

    /**
     * The root view is not stored; the other four views are kept as given. NonNull adds no
     * run-time check.
     */
    public WebProgressBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull MaterialButton positiveButton, @androidx.annotation.NonNull MaterialButton negativeButton, @androidx.annotation.NonNull CircularProgressIndicator progressIndicator, @androidx.annotation.NonNull WebView webView) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }
}
