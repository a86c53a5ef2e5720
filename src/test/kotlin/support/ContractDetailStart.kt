package support

import androidx.fragment.app.Fragment
import app.contract.ui.ContractSearchFragment
import app.contract.ui4.ContractTabsAdapter
import app.contract.ui4.DraftSheetHandler
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.contractactivity.activity.SearchActivity
import com.zoho.contracts.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens a contract's detail the way the app does after sign-in: the contracts tab (hosted by a
 * screen of the app, as the main screen builds it by class name) lists the contracts, a search
 * narrows them to the one named, and a tap on its row starts the detail with the row's extras.
 * waitFor idles the main looper until its condition holds.
 */
fun openContractDetail(name: String, waitFor: (() -> Boolean) -> Unit): ContractDetailActivity {
    val host = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    val tab = host.supportFragmentManager.fragmentFactory
        .instantiate(host.classLoader, MainActivity.CONTRACTS) as ContractSearchFragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    val list = tab.viewModel.contractListData
    waitFor { list.itemCount > 1 }
    tab.binding.searchView.setQuery(name, true)
    waitFor { list.itemCount == 1 && tab.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
    tab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    val opened = shadowOf(host).nextStartedActivity
    val screen = Robolectric.buildActivity(ContractDetailActivity::class.java, opened).setup().get()
    waitFor { screen.viewModel.contractLive.value != null && screen.dataBinding.pager.adapter != null }
    return screen
}

/** Swipes the detail's pager to the given tab, as a tap on its title does, and returns its page. */
fun ContractDetailActivity.showTab(tab: DraftSheetHandler, waitFor: (() -> Boolean) -> Unit): Fragment {
    val adapter = dataBinding.pager.adapter as ContractTabsAdapter
    dataBinding.pager.setCurrentItem(adapter.tabs.indexOf(tab), false)
    waitFor { supportFragmentManager.findFragmentByTag("f" + tab.ordinal)?.view != null }
    return supportFragmentManager.findFragmentByTag("f" + tab.ordinal)!!
}
