package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.activity.ContractDetailActivity.FunctionObserver
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

/**
 * Callback shared by two call sites; [kind] selects the behaviour.
 *
 * - `0`: [ref] is a [SignersViewModel]; the received [AddOrEditSignersList] is passed to
 *   [SignersViewModel.setRepresentative].
 * - any other value: [ref] is a [ContractDetailActivity]; when the received value is `true`,
 *   a [ValueChangeAction] is registered as an observer of the activity view model's action LiveData.
 *
 * @param ref The [SignersViewModel] or [ContractDetailActivity].
 * @param kind Selects the `invoke` body.
 */
class RepresentativeUpdateCallback(
    private val ref: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    /**
     * Dispatches to the active case based on [kind].
     *
     * @param value [AddOrEditSignersList] for case `0`, [Boolean] otherwise.
     */
    override fun invoke(value: Any) {
        // ref and value are cast without checks against kind. A wrong type for the kind throws
        // ClassCastException.
        when (kind) {
            0 -> (ref as SignersViewModel).setRepresentative(value as AddOrEditSignersList)
            else -> {
                // A false value does nothing.
                if (value as Boolean) {
                    val activity = ref as ContractDetailActivity
                    // Each true value registers one more observer. Each is bound to the activity's
                    // lifecycle and is removed when the activity is destroyed.
                    activity.viewModel.actionLiveData.observe(
                        activity,
                        FunctionObserver(ValueChangeAction(activity, 1))
                    )
                }
            }
        }
    }
}
