package app.contract.ui

import android.content.Intent
import android.view.View
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.settingspage.ui.SettingsActivity

/**
 * Type 0 casts p1 to a non-null ErrorScreenDataHolder, so a null argument throws. Other types
 * expect Boolean? with a MainActivity target.
 */
class ErrorScreenHandler(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val event = p1 as ErrorScreenDataHolder
                val showRetryButton = event.showRetryButton
                // A null flag leaves the retry button's current visibility unchanged. Only true or
                // false change it.
                if (showRetryButton != null) {
                    if (showRetryButton) {
                        (target as ContractSearchFragment).binding.errorLayout.retryButton?.visibility =
                            View.VISIBLE
                    } else {
                        (target as ContractSearchFragment).binding.errorLayout.retryButton?.visibility = View.GONE
                    }
                }

                val showReportButton = event.showReportButton
                // As with retry, a null flag leaves the report button untouched.
                if (showReportButton != null) {
                    if (showReportButton) {
                        (target as ContractSearchFragment).binding.errorLayout.reportButton?.visibility =
                            View.VISIBLE
                    } else {
                        (target as ContractSearchFragment).binding.errorLayout.reportButton?.visibility = View.GONE
                    }
                }
            }
            else -> {
                val it = p1 as Boolean?
                if (it == true) {
                    (target as MainActivity)
                    // Settings opens only for true. Null and false do nothing.
                    val intent =
                        Intent(target, SettingsActivity::class.java)
                    target.startActivity(intent)
                }
            }
        }
    }
}
