/*
 * Serializes an observed list with Gson into the counterparty view model's listJson, then passes
 * false to isLoading.k.
 */
package app.counterparties

import com.google.gson.Gson
import viewmodel.CounterPartyViewModel

class AccessDeniedHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Any kind takes this branch; the when has only an else arm.
        when (this.kind) {
            else -> {
                val list = p0 as List<*>?
                val b = target as CounterPartyViewModel
                b.listJson.k(Gson().toJson(list))
                b.isLoading.k(false)
            }
        }
    }
}
