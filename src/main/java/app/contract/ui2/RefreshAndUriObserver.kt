/*
 * As an observer, it takes a picked Uri for an UploadDocumentFragment. As a swipe-refresh
 * listener, it resets the role view model's mediator and reloads a NegotiationFragment. The owner
 * must be the fragment type that the called method casts to, or that method throws.
 */
package app.contract.ui2

import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources
import app.signing.ui.UploadDocumentFragment
import com.zoho.contract.R

class RefreshAndUriObserver(val owner: Fragment) :
    SwipeRefreshLayout.OnRefreshListener,
    h.b_2 {
    override fun a(p1: Any?) {
        val uri = p1 as Uri?
        val f = owner as UploadDocumentFragment
        f.filePicker.javaClass
        // A null Uri does nothing; otherwise the Uri is stored in the view model before
        // processSelectedFile runs.
        if (uri != null) {
            f.viewModel.selectedFileUri = uri
            val selectedFile = f.viewModel.selectedFileUri
            if (selectedFile != null) {
                selectedFile.getPath()
            }
            f.processSelectedFile()
        }
        return Unit
    }

    override fun onRefresh() {
        val negotiationFragment = owner as NegotiationFragment
        val view = negotiationFragment.roleViewModel
        val data = view.mediator
        // The mediator stops following mutableCycle and is cleared first, and the spinner is
        // hidden at once whether or not a network is available.
        data.removeSource(view.mutableCycle)
        data.setValue(null)
        negotiationFragment.binding.refreshLayout.setRefreshing(false)
        // Without a network, loadNegotiation is skipped and an alert toast is shown, which leaves
        // the mediator empty and without its source.
        if (AppResources.isNetworkAvailable()) {
            negotiationFragment.loadNegotiation()
        } else {
            val message = negotiationFragment.getString(R.string.alert)
            val context = negotiationFragment.requireContext()
            val toast = Toast.makeText(
                context.applicationContext,
                message,
                1
            )
            toast.show()
        }
    }
}
