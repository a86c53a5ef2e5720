/*
 * Shows the counterparty's feature plan on click. Pull-to-refresh is turned off, and a new
 * FeaturePlanFragment gets the counterparty's API name and display name. That fragment then
 * replaces the content frame's contents, and the frame is made visible.
 */
package app.contacts.activity

import android.os.Bundle
import android.view.View
import app.counterparties.FeaturePlanFragment
import com.zoho.counterparties.activity.CounterpartyDetailActivity

class CounterpartyDetailTabOpenListener(
    private val activity: CounterpartyDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity

        // Refresh is disabled and any running indicator is stopped before the fragment swap.
        a.binding.refreshLayout.setEnabled(false)
        a.binding.refreshLayout.setRefreshing(false)

        val fm = a.supportFragmentManager
        val ft = fm.beginTransaction()

        val cpOrgName = a.counterPartyApiName
        val cpName = a.displayName

        val fragment: FeaturePlanFragment = FeaturePlanFragment()
        val args: Bundle = Bundle()

        // The names go in as properties, not in the Bundle, which stays empty.
        fragment.cpApiName = cpOrgName
        fragment.cpName = cpName

        fragment.setArguments(args)
        a.detailFragment = fragment

        ft.replace(R.id.content_frame, fragment, null)

        a.binding.contentFrame.setVisibility(View.VISIBLE)

        // commit only schedules the replace; it runs after this handler returns.
        ft.commit()
    }
}
