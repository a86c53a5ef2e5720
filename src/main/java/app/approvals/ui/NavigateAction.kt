/*
 * Pops the back stack to the approvals detail route and leaves that destination itself in place.
 */
package app.approvals.ui

import androidx.navigation.NavOptionsBuilder
import app.resources.AppResources

class NavigateAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.popUpTo(AppResources.getString(R.string.APPROVALS_DETAIL_ROUTE))
    }
}
