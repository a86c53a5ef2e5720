/*
 * Inflates the legal-terms layout and binds two MaterialButtons, a CircularProgressIndicator and a
 * WebView, exposing the inflated root through getRoot. inflate finds the four children in a fixed
 * order and throws with the resource name of the first one not found. The root must be a
 * CoordinatorLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zoho.sign.sdk.R;

public final class WebProgressBinding {
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final CircularProgressIndicator progressIndicator;
    public final WebView webView;
    /**
     * Only inflate fills this in, after construction; the constructor ignores its rootView
     * argument.
     */
    private View root;

    public WebProgressBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull MaterialButton positiveButton, @androidx.annotation.NonNull MaterialButton negativeButton, @androidx.annotation.NonNull CircularProgressIndicator progressIndicator, @androidx.annotation.NonNull WebView webView) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates the legal-terms sheet (layout zssdk_legal_terms, LegalTermsFragment). */
    public static WebProgressBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand only when attachToParent is true and
        // parent is not null.
        View rootView = inflater.inflate(R.layout.zssdk_legal_terms, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(rootView);
        }
        // id moves forward before each lookup, so the exception names the first missing view: for
        // example, the progress indicator's ID when both buttons were found.
        int id = R.id.legal_terms_positive_button;
        MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
        if (positiveButton != null) {
            id = R.id.legal_terms_negative_button;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton != null) {
                id = R.id.legal_terms_progress;
                CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                if (progressIndicator != null) {
                    id = R.id.legal_terms_web_view;
                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The cast throws ClassCastException if the root is not a
                        // CoordinatorLayout.
                        WebProgressBinding binding = new WebProgressBinding((CoordinatorLayout) rootView, positiveButton, negativeButton, progressIndicator, webView);
                        binding.root = rootView;
                        return binding;
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the remaining lookups are not attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
