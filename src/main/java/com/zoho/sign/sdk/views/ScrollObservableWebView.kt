package com.zoho.sign.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports its scroll position to one callback (the signing pages watch how far
 * the user has scrolled).
 */
class ScrollObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    fun interface ScrollCallback {
        fun onScrolled(horizontalOffset: Int)
    }

    private var scrollCallback: ScrollCallback? = null

    fun setOnScrollChangedCallback(callback: ScrollCallback?) {
        scrollCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollCallback?.onScrolled(l)
    }
}
