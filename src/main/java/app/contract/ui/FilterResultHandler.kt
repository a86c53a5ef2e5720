/*
 * Switches MainActivity to the counterparties view when the callback receives true and the network
 * is up, and otherwise shows a connect-to-internet snackbar. On false or null it only makes the
 * toolbar menu group checkable again. The custom title view is cleared on every call, before any
 * branch runs.
 */
package app.contract.ui

import android.view.View
import app.R
import app.filter.FilterItem
import app.counterparties.PlanFragment
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.model.filter.ownedbydata.FilterOwnedByResponse
import com.zoho.contracts.activity.MainActivity

/**
 * Needs a MainActivity target and a Boolean? argument. A wrong target type throws
 * ClassCastException.
 */
class FilterResultHandler(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            else -> {
                val isSync = p1 as Boolean?
                (target as MainActivity).customTitleView = null
                target.supportActionBar?.p(false)
                // Only true switches screens; null takes the else branch just as false does.
                if (isSync == true) {
                    if (AppResources.isNetworkAvailable()) {
                        target.filterMenuItem?.isVisible = true
                        // The cast throws ClassCastException if the lazily held fragment isn't a
                        // PlanFragment.
                        val fragment = target.counterpartyFragmentLazy.value as PlanFragment
                        target.showFragment(fragment)
                        // Group 0 becomes non-checkable with exclusive mode kept, alongside
                        // currentTab set to -1 below, so no toolbar tab shows as selected.
                        target.mDataBinding.contentMain.toolbar.menu.setGroupCheckable(0, false, true)
                        target.supportActionBar?.w(
                            target.getString(R.string.counterparties)
                        )
                        target.supportActionBar?.r(true)
                        target.spinner?.visibility = View.GONE
                        target.currentTab = -1
                        target.mDataBinding.drawerLayout.d()
                    } else {
                        UiUtils.showSnackbar(
                            target.mDataBinding.contentMain.fragmentContainer,
                            target.getString(R.string.msg_please_connect_to_internet),
                            target,
                            R.color.snackBarBlue
                        )
                    }
                } else {
                    // Restores group 0 as checkable with exclusive selection.
                    target.mDataBinding.contentMain.toolbar.menu.setGroupCheckable(0, true, true)
                }
            }
        }
    }
}
