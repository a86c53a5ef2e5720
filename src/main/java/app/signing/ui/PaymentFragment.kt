/*
 * Shows a payment page in a WebView inside a bottom sheet that opens fully expanded at 95% of
 * screen height. The WebView loads a bundled HTML asset and is driven by PaymentWebViewClient,
 * which receives the redirect_url argument, while SignScrollListener and SheetStateCallback follow
 * scrolling and sheet state.
 */
package app.signing.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding2.WebViewBinding
import app.contract.ui2.ClickActionListener
import app.dialog3.BaseBottomSheetFragment
import com.zoho.sign.sdk.extension.getOrDefault

class PaymentFragment : BaseBottomSheetFragment() {
    lateinit var binding: WebViewBinding

    /**
     * Shared with SheetStateCallback: while above zero, dragging the sheet snaps it back to
     * expanded instead of letting it close.
     */
    var pendingCount = 0

    var paymentState: BooleanListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The WebView is destroyed on dismiss so its page and resources are released before the
        // dialog goes away.
        binding.webView.destroy()
        super.onDismiss(dialog)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.visibility = View.VISIBLE
        // For example, a display 2000 px tall gives a sheet 1900 px tall.
        var sheetHeight = (resources.displayMetrics.heightPixels * 0.95).toInt()
        binding.containerLayout.layoutParams.height = sheetHeight
        // Open the sheet fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding.statusText.text = getString(R.string.payment_in_progress)
        binding.actionButton.text = getString(R.string.cancel)
        binding.actionButton.setOnClickListener(ClickActionListener(this, 1))

        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.addBottomSheetCallback(SheetStateCallback(fragment = this, behavior = behavior))
        }

        binding.webView.setOnScrollChangedCallback( SignScrollListener(
                this,
            )
        )

        binding.webView.settings.apply {
            // HTTP content is never loaded into an HTTPS page.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadsImagesAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        // Read from the fragment arguments, so the fragment must be created with arguments or
        // requireArguments throws.
        val redirectUrl =
            requireArguments().getString("redirect_url").getOrDefault("")
        binding.webView.webViewClient = PaymentWebViewClient(
            fragment = this, redirectUrl
        )
        // Settings and the client are set before loadUrl so the first page load already uses them.
        binding.webView.loadUrl("file:///android_asset/payment.html")
    }
}
