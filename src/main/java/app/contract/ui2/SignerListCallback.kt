/*
 * Routes each observed value to one of two screens by request code. For code 0 the fragment's
 * signerUsers, pendingUsers and completedUsers lists are shared state: each emission empties them,
 * refills them from the response and binds each one to a new SignerListAdapter. Each section is
 * shown only if its list got entries. For any other code a Boolean emission sets the owner menu
 * item's visibility.
 */
package app.contract.ui2

import android.view.View
import app.contract.ui4.SignerListAdapter
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.signatureuserlistdata.SeperateSignUserData
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse

/**
 * Observer shared by two screens. For [requestCode] 0 it splits the signer-list
 * response of a SignatureFragment into org, non-org and third-party signers and
 * shows the matching sections; for any other code it toggles the owner menu
 * item of a ContractDetailActivity.
 */
class SignerListCallback(
    val holder: Any,
    val requestCode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (requestCode) {
            0 -> {
                val response = p1 as SignatureUserListResponse?
                val fragment = holder as SignatureFragment
                
                // The lists are emptied before the null check, so a null or empty response also
                // leaves all three empty. Without this, each new emission would append its signers
                // after the previous ones.
                fragment.signerUsers.clear()
                fragment.pendingUsers.clear()
                fragment.completedUsers.clear()
                try {
                    if (response != null && !response.signers.isEmpty()) {
                        fragment.binding.contentLayout.visibility = View.GONE
                        fragment.binding.rootLayout.visibility = View.VISIBLE
                        // The close button's listener is rebuilt on each emission, so it always
                        // holds the latest response.
                        fragment.binding.closeButton.setOnClickListener(SubmitSignersClickListener(fragment, response))
                        
                        var hasNonOrgSigner = false
                        var hasOrgSigner = false
                        var hasCompleted = false
                        
                        for (signer in response.signers) {
                            // Third-party signers go only to completedUsers, with 0L in place of a
                            // zuid, and turn on the history section.
                            if (signer.thirdpartySigners.isNotEmpty()) {
                                for (t in signer.thirdpartySigners) {
                                    fragment.completedUsers.add(SeperateSignUserData(t.displayName, t.emailId, t.id, t.order, 0L))
                                }
                                hasCompleted = true
                            }
                            if (signer.interpartySigners.isNotEmpty()) {
                                for (r in signer.interpartySigners) {
                                    val arg = SeperateSignUserData(r.displayName, r.emailId, r.id, r.order, r.zuid)
                                    // isOrgUser picks the list. For example, one org and one
                                    // non-org interparty signer and no third-party signers show
                                    // actionButton, detailsList, subtitleText and itemList, and
                                    // hide footerText and historyList.
                                    if (r.isOrgUser) {
                                        fragment.signerUsers.add(arg)
                                        hasOrgSigner = true
                                    } else {
                                        fragment.pendingUsers.add(arg)
                                        hasNonOrgSigner = true
                                    }
                                }
                            }
                        }
                        
                        fragment.binding.footerText.visibility = if (hasCompleted) View.VISIBLE else View.GONE
                        fragment.binding.historyList.visibility = if (hasCompleted) View.VISIBLE else View.GONE
                        fragment.binding.actionButton.visibility = if (hasOrgSigner) View.VISIBLE else View.GONE
                        fragment.binding.detailsList.visibility = if (hasOrgSigner) View.VISIBLE else View.GONE
                        fragment.binding.subtitleText.visibility = if (hasNonOrgSigner) View.VISIBLE else View.GONE
                        fragment.binding.itemList.visibility = if (hasNonOrgSigner) View.VISIBLE else View.GONE
                        
                        fragment.binding.detailsList.adapter = SignerListAdapter(fragment.signerUsers)
                        fragment.binding.itemList.adapter = SignerListAdapter(fragment.pendingUsers)
                        fragment.binding.historyList.adapter = SignerListAdapter(fragment.completedUsers)
                        fragment.binding.detailsList.adapter?.notifyDataSetChanged()
                        fragment.binding.itemList.adapter?.notifyDataSetChanged()
                        fragment.binding.historyList.adapter?.notifyDataSetChanged()
                    } else {
                        // A null or empty signer list goes to updateSignatureView and leaves the
                        // section visibilities unchanged.
                        fragment.updateSignatureView()
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                val b = p1 as Boolean?
                val menu = (holder as ContractDetailActivity).optionsMenu
                // A null emission throws at b!!. If optionsMenu is null or has no owner_menu item,
                // the assignment is skipped.
                menu?.findItem(R.id.owner_menu)?.isVisible = b!!
            }
        }
    }
}
