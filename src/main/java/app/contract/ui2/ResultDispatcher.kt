package app.contract.ui2

import androidx.navigation.NavController
import app.filter.FilterItem
import com.zoho.contract.model.filteractivityuser.Activityuser
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * One callback class for several screens. kind decides how target is cast and how value is read: 0
 * FilterFragment with activity users, 2 NavController with a signer. A kind paired with the wrong
 * target throws ClassCastException.
 */
class ResultDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<Activityuser>?
                val f = target as FilterFragment
                // Clearing first makes the list mirror only the latest emission; a null list
                // leaves it empty.
                f.activityUsers.clear()
                list?.forEach { f.activityUsers.add(FilterItem(it.displayName, it.emailId, it.zuid.toString())) }
            }
            2 -> {
                // Non-null cast: a null value throws here.
                val signer = value as AddOrEditSignersList
                val screen = Screen.ReplaceOrganizationSigner(signer.emailId)
                (target as NavController).navigate(screen)
            }
        }
    }
}
