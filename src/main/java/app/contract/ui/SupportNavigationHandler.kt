package app.contract.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.supportpage.ui.SupportScreen

class SupportNavigationHandler(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // This is a non-null cast, so a null argument throws.
                val checkNetworkVisibility = p1 as Boolean
                if (checkNetworkVisibility) {
                    with((target as ContractSearchFragment).requireContext()) {
                        val localBroadcastHelper =
                            LocalBroadcastManager.getInstance((this))
                        val broadcastIntent =
                            Intent("ACCESS DENIED RECEIVER")
                        broadcastIntent.putExtra("isTrue", true)
                        localBroadcastHelper.sendBroadcast(broadcastIntent)
                        (target).getViewModel().showAccessDenied.k(false)
                    }
                }
            }
            else -> {
                // SupportScreen opens only for true. Null and false do nothing.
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
