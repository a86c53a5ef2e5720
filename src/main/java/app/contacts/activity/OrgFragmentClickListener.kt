/*
 * On click, stops and disables pull-to-refresh on the detail activity and adds a
 * ContractFilterFragment into content_frame. The fragment uses the activity's counterPartyApiName
 * as its search query. The activity keeps a reference to it in sheetFragment and the frame is made
 * visible.
 */
package app.contacts.activity

import android.os.Bundle
import android.view.View
import app.counterparties.ContractFilterFragment
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.CounterpartyDetailActivity

/**
 * Fragment creation listener for organization actions
 */
class OrgFragmentClickListener(private val activity: CounterpartyDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            binding.refreshLayout.isEnabled = false
            binding.refreshLayout.isRefreshing = false
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            val internal_Text = counterPartyApiName
            val searchTxt = internal_Text
            val fragment = ContractFilterFragment()
            val bundle = Bundle()
            fragment.searchQuery = searchTxt
            fragment.setArguments(bundle)
            sheetFragment = fragment
            // add, not replace, so each click puts another fragment into the frame.
            ft.add(R.id.content_frame, fragment, null)
            binding.contentFrame.visibility = View.VISIBLE
            ft.commit()
        }
    }
}
