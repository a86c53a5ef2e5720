/*
 * When an id arrives, calls showActivitiesView with 0 and that id, then reselects the
 * bottom-navigation item at currentTab. A null id is ignored.
 */
package app.contracts.callbacks

import com.zoho.contracts.activity.MainActivity
import kotlin.jvm.functions.Function1

class DashboardSelectedCallback(private val activity: MainActivity) : Function1<String?, Unit> {
    override fun invoke(id: String?) {
        if (id != null) {
            activity.showActivitiesView(0, id);
            activity.mDataBinding.contentMainScreen.bottomNav.selectedItemId =
                activity.mDataBinding.contentMainScreen.bottomNav.menu.getItem(activity.currentTab).itemId
        }
    }
}
