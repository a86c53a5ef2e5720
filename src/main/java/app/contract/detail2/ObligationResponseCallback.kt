/*
 * Picks the fragment to show in the activity's container from the first obligation in a response.
 * A one-time obligation with a start date gets a one-time view. A recurring one gets tabbed
 * instances. Anything else gets the one-time view headed as entire-contract payment. Each branch
 * replaces the container's current fragment, and a null response leaves it unchanged.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.commit
import app.contract.ui2.InstanceTabsFragment
import util.StringUtils
import com.zoho.contract.R
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity
import com.zoho.contract.fragment.contractdetail.OneTimeObligationFragment
import com.zoho.contract.model.obligationdata.Obligation
import com.zoho.contract.model.obligationdata.ObligationDataResponse

internal class ObligationResponseCallback(
    private val activity: OneTimeOrNoTaskObligationActivity,
    private val ownerId: String?,
    private val contractId: String?,
    private val currentUserId: String?,
    private val isContractActive: Int,
) : (ObligationDataResponse?) -> Unit {
    override fun invoke(p1: ObligationDataResponse?) {
        if (p1 != null) {
            // Only the first obligation is examined, and an empty list throws here. A start date
            // that StringUtils reports as empty falls through to the recurring check.
            if (!StringUtils.isEmpty(p1.obligation[0].oneTime?.startDate)) {
                activity.supportFragmentManager.commit {
                    val obligationData: Obligation = p1.obligation[0]
                    val headline: String = activity.getString(R.string.one_time)
                    val fragment = OneTimeObligationFragment()
                    val bundle = Bundle()
                    fragment.obligationData = obligationData
                    fragment.headline = headline
                    fragment.contractId = contractId
                    fragment.entityId = isContractActive
                    // The bundle stays empty; all data reaches the fragment through the properties
                    // set above.
                    fragment.arguments = bundle
                    replace(R.id.fragment_container_view, fragment)
                }
            } else {

                if (p1.obligation[0].recurring!=null)
                {
                    activity.supportFragmentManager.commit {
                        val obligationData: Obligation = p1.obligation[0]
                        val contract_id: String = activity.getString(R.string.contract)
                        val selectedTab = activity.selectedTab
                        val pageSize =activity.selectedSpinnerItem
                        val tabsFragment = InstanceTabsFragment()
                        val bundle = Bundle()
                        tabsFragment.obligationData = obligationData
                        tabsFragment.sectionName = contract_id
                        // Constructor values land on differently named properties: ownerId goes to
                        // contractId, contractId to ownerName, currentUserId to status and
                        // isContractActive to instanceId.
                        tabsFragment.contractId = ownerId
                        tabsFragment.ownerName = contractId
                        tabsFragment.status = currentUserId
                        tabsFragment.instanceId = isContractActive
                        // Tab and spinner values are read from the activity when this callback
                        // runs, so a spinner result stored earlier by SpinnerResultListener
                        // becomes the page size.
                        tabsFragment.selectedTabPosition = selectedTab
                        tabsFragment.pageSize = pageSize
                        tabsFragment.arguments = bundle
                        replace(R.id.fragment_container_view, tabsFragment)
                    }

                }
                else{
                    // Reached when there is no usable start date and no recurring data; same
                    // one-time fragment, but with the entire-contract-pay headline.
                    activity.supportFragmentManager.commit {
                        val obligationData: Obligation = p1.obligation[0]
                        val headline: String = activity.getString(R.string.entire_contract_pay)
                        val fragment = OneTimeObligationFragment()
                        val bundle = Bundle()
                        fragment.obligationData = obligationData
                        fragment.headline = headline
                        fragment.contractId = contractId
                        fragment.entityId = isContractActive
                        fragment.arguments = bundle
                        replace(R.id.fragment_container_view, fragment)
                    }
                }
            }
        }
    }
}
