package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import app.editor.listeners.MultiActionClickListener
import app.contract.view.EventDateFragment

class ListEmptyStateUpdater(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    /**
     * kind 0 takes a Boolean? and a ContractDetailActivity; any other kind needs a non-null
     * Boolean and an EventDateFragment, or the cast throws.
     */
    override fun invoke(it: Any?) { when (kind) {
        0 -> { (target as ContractDetailActivity).dataBinding.emptyStateAction.setOnClickListener(MultiActionClickListener(1, it as Boolean?, target)) }
        else -> { (target as EventDateFragment).binding?.apply {
            // True shows the error layout with its report button; false only hides it, leaving the
            // earlier texts in place.
            if (it as Boolean) {
                errorLayout?.visibility = View.VISIBLE
                errorLayout?.emptyTitle?.text = target.getString(R.string.unable_load_ec)
                errorLayout?.emptyImage?.setImageResource(R.drawable.ic_vector_errormessage)
                errorLayout?.emptyDesc?.text = target.getString(R.string.error_message)
                errorLayout?.reportButton?.visibility = View.VISIBLE
            } else { errorLayout?.visibility = View.GONE }
        } }
    } }
}
