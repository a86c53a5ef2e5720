package app.signing.ui

import com.google.android.gms.tasks.OnSuccessListener

// Serves two roles; `target` holds the object the active role works on.
class SuccessCallbackAdapter(
    private val target: Any
) : OnSuccessListener<Any?>, y0.k_2 {
    override fun onSuccess(value: Any?) {
        (target as IntentSenderCallback).invoke(value as android.content.IntentSender)
    }

    override fun b(value: Double): Double {
        val state = target as y0.v_2
        return state.n.b(value.coerceIn(state.e, state.f))
    }
}
