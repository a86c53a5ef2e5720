/*
 * Click handler shared by two hosts, where the mode decides how the host is cast. Mode 0 treats
 * the host as a FolderSelectionFragment and clears its folder selection. Any other mode treats it
 * as a CredentialUpdateFragment and opens a reason picker. Pairing a host with the wrong mode
 * throws ClassCastException at the cast.
 */
package app.contacts

import android.os.Bundle
import android.view.View
import app.signing.ui.CredentialUpdateFragment
import app.signing.ui.ReasonPickerFragment
import androidx.fragment.app.Fragment
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

class ReasonClickListener(private val host: Fragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Clears the current folder selection
            0 -> {
                // Rebinds the old row before the position is reset to -1, while its index is still
                // known.
                val fragment = host as FolderSelectionFragment
                fragment.adapter?.notifyItemChanged(fragment.selectedPosition)
                fragment.selectedPosition = -1
                // With no preselected folder, nothing is reported and the sheet stays open.
                fragment.selectedFolder?.let { folder: DomainRequestFolder ->
                    fragment.selectFolder(
                        folder,
                        -1
                    )
                }
            }
            // Opens the predefined reason picker
            else -> {
                val fragment = host as CredentialUpdateFragment
                // The editor fills pageIds with the account's predefined reasons before the form opens.
                val options = fragment.viewModel.pageIds
                // The trimmed text of the reason field is sent as the preselected reason.
                val selectedOption: String = fragment.binding.predefinedReasonEditText.text?.trim().toString().getOrDefault(
                    ""
                )
                // The child fragment manager makes the picker a child of the credential fragment.
                val fm = fragment.childFragmentManager
                val bundle = Bundle()
                // The reason list and the current reason go to the picker under reasonList and
                // selectedReason.
                bundle.putStringArrayList("reasonList", options)
                bundle.putString("selectedReason", selectedOption)
                val reasonPickerFragment = ReasonPickerFragment()
                reasonPickerFragment.arguments = bundle
                reasonPickerFragment.show(fm, "predefined_reasons_tag")
            }
        }
    }
}
