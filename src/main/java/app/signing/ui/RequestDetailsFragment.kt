package app.signing.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.dialog3.BaseBottomSheetFragment
import app.signing.EditorViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getOrDefault

/**
 * Bottom sheet with the summary of the request open in the editor ("document_summary"): its name,
 * sender, status, expiry, notes and each recipient with their status. It reads the details the
 * editor's view model holds, so it shows what the editor loaded.
 */
class RequestDetailsFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sign_sdk_request_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editorViewModel = ViewModelProvider(requireActivity())[EditorViewModel::class.java]
        val details = editorViewModel.documentDetails
        textView(view, R.id.request_details_name).text =
            details?.requestName ?: editorViewModel.requestName
        val owner = listOfNotNull(details?.ownerFirstName, details?.ownerLastName).joinToString(" ")
        textView(view, R.id.request_details_sender).text =
            getString(R.string.request_details_sender, owner, details?.ownerEmail.getOrDefault(""))
        textView(view, R.id.request_details_status).text =
            getString(R.string.request_details_status, details?.requestStatus.getOrDefault(""))
        val expiry = details?.expireBy ?: 0L
        // A request without an expiry date (0) shows no expiry row.
        textView(view, R.id.request_details_expiry).apply {
            visibility = if (expiry > 0L) View.VISIBLE else View.GONE
            text = getString(R.string.request_details_expiry, DateFormat.getDateFormat(requireContext()).format(expiry))
        }
        textView(view, R.id.request_details_notes).apply {
            visibility = if (details?.notes.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = details?.notes
        }
        textView(view, R.id.request_details_recipients).text =
            editorViewModel.recipientList.joinToString("\n") {
                "${it.recipientName.getOrDefault(it.email.getOrDefault(""))} (${it.status.getOrDefault("")})"
            }
    }

    private fun textView(view: View, id: Int): TextView = ViewCompat.requireViewById(view, id)
}
