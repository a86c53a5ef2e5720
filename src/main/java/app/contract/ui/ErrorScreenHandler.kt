/*
 * Opens the settings screen from the activity when the callback gets true, whatever the type code;
 * false or null do nothing.
 */
package app.contract.ui

import android.content.Intent
import android.view.View
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.settingspage.ui.SettingsActivity

/**
 * Expects Boolean? with a MainActivity target.
 */
class ErrorScreenHandler(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            else -> {
                // Any non-Boolean argument fails this cast with ClassCastException.
                val it = p1 as Boolean?
                if (it == true) {
                    (target as MainActivity)
                    val intent =
                        Intent(target, SettingsActivity::class.java)
                    target.startActivity(intent)
                }
            }
        }
    }
}
