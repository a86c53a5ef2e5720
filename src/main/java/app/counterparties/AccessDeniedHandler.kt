package app.counterparties

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import viewmodel.CounterPartyViewModel

class AccessDeniedHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                // The value is cast to a non-null Boolean, so null throws here.
                if (p0 as Boolean) {
                    val b = target as PlanFragment
                    val context = b.requireContext()
                    // Delivered in-process to receivers registered with LocalBroadcastManager for
                    // this exact action. isTrue is always true.
                    val intent = Intent("ACCESS DENIED RECEIVER")
                    intent.putExtra("isTrue", true)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    b.viewModel.accessDenied.k(false)
                }
            }
            else -> {
                val list = p0 as List<*>?
                val b = target as CounterPartyViewModel
                // A null list serialises to the string "null".
                b.listJson.k(Gson().toJson(list))
                b.isLoading.k(false)
            }
        }
    }
}
