/*
 * Runs one of three effects for each value passed in, chosen by kind when the object is built.
 * Kinds 0 and 1 write a Boolean into the MutableState held as target. Every other kind treats
 * target as a NegotiationFragment and shows a snackbar. Because target and kind are set
 * independently, a pairing that doesn't match fails only with a ClassCastException at invoke time.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.R
import androidx.compose.runtime.MutableState
import app.contract.ui2.NegotiationFragment
import app.ui3.UiUtils

// kind 0 stores the focus flag, kind 1 stores a boolean, any other kind shows the negotiation result
class FocusProgressCallback(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {

            // The stored Boolean is whatever a() returns on the cast value, not the value itself.
            0 -> {
                val focusState =
                    value as v0.G_2
                val isFocused =
                    focusState.a()
                val state =
                    target as MutableState<Boolean>
                state.value = isFocused
            }

            1 -> {
                // Casting to a non-null Boolean, so a null or non-Boolean value throws here.
                val enabled =
                    value as Boolean
                val state =
                    target as MutableState<Boolean>
                state.value = enabled
            }

            else -> {
                // Nullable cast: null is accepted here, unlike kind 1.
                val success =
                    value as Boolean?
                val fragment =
                    target as NegotiationFragment

                // Comparing with true sends both false and null to the failure snackbar.
                if (success == true) {
                    // Anchored on the fragment's progress bar view, with the success text and
                    // green colour.
                    UiUtils.showSnackbar(
                        fragment.binding.negotiationProgressBar,
                        fragment.getString(
                            R.string.ui3_notification_update_success
                        ),
                        fragment.requireActivity(),
                        R.color.green_success
                    )
                } else {
                    // Same anchor and activity as the success case; only the text and the red
                    // colour differ.
                    UiUtils.showSnackbar(
                        fragment.binding.negotiationProgressBar,
                        fragment.getString(
                            R.string.ui3_notification_update_failed
                        ),
                        fragment.requireActivity(),
                        R.color.red_error
                    )
                }
            }
        }
    }
}
