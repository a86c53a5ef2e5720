/*
 * Shows legal terms HTML in a bottom sheet web view. onViewCreated copies the launch arguments
 * into LegalTermsViewModel, wires both buttons, subscribes networkStateObserver and then calls
 * fetchLegalTerms. The fetch publishes a loading or no-internet state and runs LegalTermsCoroutine
 * on the IO dispatcher. A successful state with details feeds legalAgreement to
 * loadTermsToWebView, while no connection or failure closes the sheet.
 */
package app.contacts

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.binding2.WebProgressBinding
import app.contacts.sync.LegalTermsCoroutine
import app.contacts.sync.LegalTermsViewModel
import app.dialog3.BaseBottomSheetFragment
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showNoNetworkMessage
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import com.zoho.sign.sdk.util.sdkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LegalTermsFragment : BaseBottomSheetFragment() {

    private val viewModel: LegalTermsViewModel by viewModels()
    var termsController: ZennonixModule? = null
    /**
     * Public so LegalTermsWebViewClient can reach the views; it is null until onCreateView runs.
     */
    var binding: WebProgressBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebProgressBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    /**
     * Loading makes the web view visible, success with non-null details loads the terms, and
     * no-internet or failure shows a message or error dialog and then dismisses; any other status
     * is ignored.
     */
    private val networkStateObserver: Observer<NetworkState> = Observer { state ->
        when (state.status) {

            NetworkStatus.LOADING -> showLoader()
            NetworkStatus.SUCCESS -> {
                val accountDetails = state.data as DomainAccountDetails?
                if (accountDetails != null) {
                    loadTermsToWebView(accountDetails.legalAgreement)
                }
            }
            NetworkStatus.NO_INTERNET -> {
                requireContext().showNoNetworkMessage()
                dismissSheet()
            }

            NetworkStatus.FAILED -> {
                sdkUtil.showErrorDialog(
                    requireContext(),
                    state.signSDKException,
                    fragmentManager = childFragmentManager
                )
                dismissSheet()
            }


            else -> {}
        }

    }
    private fun showLoader() {
        binding?.webView?.visibility = View.VISIBLE
    }
    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to an empty string or false, so the cancel button stays hidden
        // unless showCancelButton is passed as true.
        requireArguments().run {
            viewModel.accessCode = getString("access_code", "")
            viewModel.positiveButtonText = getString("positiveButtonText", "")
            viewModel.showCancelButton = getBoolean("showCancelButton", false)
            viewModel.isFromSms = getBoolean("is_from_sms", false)
        }

        // The negative button carries the positive-button text and the confirm action, with the
        // confirm string passed as the fallback; the positive button is the optional dismiss
        // action.
        binding?.negativeButton?.text = (viewModel.positiveButtonText ?: "").getOrDefault(getString(R.string.confirm))
        binding?.positiveButton?.visibility = if (viewModel.showCancelButton) View.VISIBLE else View.GONE
        binding?.positiveButton?.setOnClickListener(DismissClickListener(this))
        binding?.negativeButton?.setOnClickListener(ConfirmClickListener(this))
        // Bound to viewLifecycleOwner, so the observer stops with the view rather than the
        // fragment.
        viewModel.networkState.observe(viewLifecycleOwner, networkStateObserver)
        fetchLegalTerms()
    }


    private fun fetchLegalTerms() {
        // With no connection no request is made; the NO_INTERNET state alone drives the message
        // and the dismissal in the observer.
        if (!hasWifiOrMobileConnection()) {
            viewModel.networkState.value = NetworkState.NO_INTERNET
        } else {
            // Cancelling the stored job first keeps a repeated fetch from running alongside an
            // older one; the new job is stored for the next call to cancel.
            viewModel.job?.cancel()
            viewModel.networkState.value = NetworkState.loading(apiName = "get_legal_terms")
            viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
                LegalTermsCoroutine(viewModel).run()
            }
        }
    }

    private fun loadTermsToWebView(text: String) {
        binding?.webView?.isEnabled = false
        binding?.webView?.webViewClient = LegalTermsWebViewClient(this)
        val webSettings = binding?.webView?.settings
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.javaScriptEnabled = true
        webSettings?.builtInZoomControls = false
        binding?.webView?.setBackgroundColor(0)
        binding?.webView?.webChromeClient = WebChromeClient()
        // Masking uiMode keeps only the night bits; UI_MODE_NIGHT_UNDEFINED or any other value
        // falls to the else branch and uses the day template, like NIGHT_NO.
        val themeBoolean = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        val editedContent = when (themeBoolean) {
            Configuration.UI_MODE_NIGHT_NO -> String.format(getString(R.string.signsdk_terms_provider), text)
            Configuration.UI_MODE_NIGHT_YES -> String.format(getString(R.string.signsdk_terms_provider_night), text)
            else -> {
                String.format(getString(R.string.signsdk_terms_provider), text)
            }
        }
        // The formatted HTML is loaded straight from the string with no base or history URL, and
        // the web view client then swaps progress and page visibility.
        binding?.webView?.loadDataWithBaseURL(
            null,
            editedContent,
            "text/html",
            "UTF-8",
            null
        )
    }
}
