/*
 * Inflates a web view screen and binds its web view, action button, progress indicator and status
 * text after checking five required children in order. A guideline is checked but not kept. The
 * root ConstraintLayout is stored as both rootView and containerLayout. The first absent child is
 * reported by resource name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zoho.sign.sdk.views.ScrollObservableWebView;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  public final ScrollObservableWebView webView;

  public final MaterialButton actionButton;

  public final CircularProgressIndicator progressIndicator;

  public final TextView statusText;

  public WebViewBinding(ConstraintLayout rootView,
      ConstraintLayout containerLayout, ScrollObservableWebView webView,
      MaterialButton actionButton,
      CircularProgressIndicator progressIndicator, TextView statusText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.webView = webView;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.statusText = statusText;
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated unattached to parent, so the caller adds the root.
    View rootView = inflater.inflate(2131558531, parent, false);
    // Cast before any lookup, so a root of another type throws ClassCastException before the
    // missing-view check runs.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the view just sought, and later views are not looked up. For
    // example, if the web view is missing, the message names 2131364436.
    missingId: {
      id = 2131364170;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131364436;
      ScrollObservableWebView webView = (ScrollObservableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131364437;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364438;
      // A view of the wrong type at any id throws ClassCastException instead of the missing-view
      // exception.
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131364439;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new WebViewBinding(containerLayout, containerLayout, webView, actionButton,
          progressIndicator, statusText);
    }
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
