/*
 * Opens the support screen from a MainActivity target when invoked with true; other arguments
 * start nothing and the type code is ignored.
 */
package app.contract.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.supportpage.ui.SupportScreen

class SupportNavigationHandler(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            else -> {
                // A non-Boolean argument throws ClassCastException here.
                val it = p1 as Boolean?
                if (it == true) {
                    (target as MainActivity)
                    val intent = Intent(target, SupportScreen::class.java)
                    target.startActivity(intent)
                }
            }
        }
    }
}
