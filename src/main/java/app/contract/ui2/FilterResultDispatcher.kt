package app.contract.ui2

import androidx.navigation.NavController
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * value is a signer and target is the NavController.
 */
class FilterResultDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                // Non-null cast: a null value throws here.
                val signer = value as AddOrEditSignersList
                val screen = Screen.ReplaceCounterpartySigner(signer.emailId)
                (target as NavController).navigate(screen)
            }
        }
    }
}
