package app.signing.ui

import com.google.android.gms.tasks.OnSuccessListener

// Serves two roles; `target` holds the object the active role works on.
class SuccessCallbackAdapter(
    private val target: Any
) : OnSuccessListener<Any?>, (Double) -> Double {
    override fun onSuccess(value: Any?) {
        (target as IntentSenderCallback).invoke(value as android.content.IntentSender)
    }

    override fun invoke(value: Double): Double {
        val state = target as androidx.compose.ui.graphics.colorspace.Rgb
        return state.eotf(value.coerceIn(state.getMinValue(0).toDouble(), state.getMaxValue(0).toDouble()))
    }
}
