/*
 * Gives a ViewPager2 one fragment per entry in tabs, picking the fragment class from that entry's
 * enum constant. Most fragments get a new Bundle with the contract api name and amendment id.
 * Depending on the tab, the bundle also carries the owner name, contract name or counterparty api
 * name. A few fragments also get values set straight on their properties. Page ids come from the
 * enum ordinal rather than the position, so the pager can match its fragments to tabs when the tab
 * list changes.
 */
package app.contract.ui4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.contract.ui2.AgreementHistoryFragment
import app.contract.ui2.AmendmentFragment
import app.contract.ui2.AmendmentRevisionFragment
import app.contract.ui2.CollaboratorRefreshFragment
import app.contract.ui2.ContactTypeFragment
import app.contract.ui2.ContractSummaryFragment
import app.contract.ui2.FilterFragment
import app.contract.ui2.NegotiationFragment
import app.contract.ui2.ObligationFragment
import app.contract.ui2.RenewalFragment
import app.contract.ui2.SignatureFragment
import com.zoho.contract.activity.ContractDetailActivity

class ContractTabsAdapter(
    fragmentActivity: ContractDetailActivity,
    val tabs: List<DraftSheetHandler>,
    val apiName: String?,
    val contractName: String?,
    val amendmentId: String?,
    val ownerName: String?,
    val apiNameCounterParty: String?,
    val selectedId: String?,
    isSignstatus: Int?,
    val contractRoleList: ArrayList<String>,
) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {

    override fun getItemCount() = tabs.size

    /**
     * Each tab kind keeps one id wherever it sits in tabs; for example, the constant with ordinal
     * 4 has id 4 at any position.
     */
    override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

    /**
     * Once ids are not positions, FragmentStateAdapter relies on this check matching getItemId to
     * decide which saved fragments still belong to a tab.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.any { it.ordinal.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // This when is an expression over the enum with no else branch, so adding a constant will
        // not compile until it is handled here.
        return when (tabs[position]) {
            // The only tab whose fragment is created with no arguments.
            DraftSheetHandler.CONTRACT_SUMMARY -> ContractSummaryFragment()

            DraftSheetHandler.COLLABORATOR -> CollaboratorRefreshFragment().apply {
                val args = Bundle()
                // putString stores null as is, so a missing apiName or amendmentId reaches the
                // fragment as a null argument.
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                arguments = args
            }

            DraftSheetHandler.RENEWAL -> RenewalFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                args.putString("CONTRACT NAME", contractName)
                arguments = args
            }

            DraftSheetHandler.DOCUMENTS -> ContactTypeFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                arguments = args
            }

            DraftSheetHandler.NEGOTIATION -> NegotiationFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                args.putString("CONTRACT NAME", contractName)

                // Read back from args, userId gets amendmentId and requestId gets apiName, with
                // null turned into an empty string. Unlike arguments, these properties are not
                // restored when the framework recreates the fragment.
                userId = args.getString("CONTRACTAMENDMENTID") ?: ""
                requestId = args.getString("CONTRACT API NAME") ?: ""

                arguments = args
            }

            DraftSheetHandler.SIGNATURE -> SignatureFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                args.putString("COUNTERPARTY API NAME", apiNameCounterParty)

                // Same pattern as the negotiation tab: recipientId gets amendmentId and contractId
                // gets apiName, with an empty string when null.
                recipientId = args.getString("CONTRACTAMENDMENTID") ?: ""
                contractId = args.getString("CONTRACT API NAME") ?: ""

                // The label is needed because, inside apply, a bare selectedId would name the
                // fragment's own property.
                selectedId = this@ContractTabsAdapter.selectedId

                arguments = args
            }

            DraftSheetHandler.OBLIGATIONS -> FilterFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                arguments = args
            }

            DraftSheetHandler.AMENDMENTS -> AmendmentFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT NAME", contractName)
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                arguments = args
            }

            DraftSheetHandler.AMENDMENTS_REVISIONS -> AmendmentRevisionFragment().apply {
                contractId = apiName
                contractName = amendmentId

                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                // The label picks the adapter's contractName; a bare name here would read the
                // fragment property assigned just above.
                args.putString("CONTRACT NAME", this@ContractTabsAdapter.contractName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                arguments = args
            }

            DraftSheetHandler.AGREEMENT_HISTORY -> AgreementHistoryFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACT NAME", contractName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                arguments = args
            }

            DraftSheetHandler.OBLIGATION -> ObligationFragment().apply {
                val args = Bundle()
                args.putString("CONTRACT API NAME", apiName)
                args.putString("CONTRACTAMENDMENTID", amendmentId)
                args.putString("CONTRACT_OWNER_NAME", ownerName)
                arguments = args
            }
        }
    }
}
