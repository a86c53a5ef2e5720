/*
 * Starts the about-and-legal screen from a MainActivity target when the callback receives true;
 * the type code is never consulted.
 */
package app.contract.ui

import android.content.Intent
import android.view.View
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity

class AboutNavigationHandler(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            else -> {
                // A non-Boolean argument throws ClassCastException here; null and false start
                // nothing.
                val it = p1 as Boolean?
                if (it == true) {
                    (target as MainActivity)
                    val intent = Intent(target , AboutAndLegalActivity::class.java)
                    target.startActivity(intent)
                }
            }
        }

    }
}
