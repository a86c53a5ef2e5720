/*
 * Reacts to network states from the user search view model on the assign screen. Each state is
 * routed by its apiName to either the recipient name field or the recipient mail field. Loading
 * puts a spinning indeterminate drawable as that field's end icon. Success or failure clears the
 * icon and shows the view model's current results as suggestions under the same field. A missing
 * connection shows a toast. Any other status, or an apiName matching neither string, does nothing.
 */
package app.signing.ui

import android.graphics.drawable.Animatable
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.getIndeterminateDrawable
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import app.signing.UserSearchViewModel

/**
 * Implemented as a plain function so it can serve as a (NetworkState) -> Unit observer. It keeps
 * the fragment and view model only to reach their binding and results.
 */
class NetworkStateHandler(
    private val fragment: AssignFragment,
    private val viewModel: UserSearchViewModel
) : Function1<NetworkState, Unit> {
    override fun invoke(networkState: NetworkState) {
        when (networkState.status) {
            // Results come from the view model, not the state, so they must already be set when
            // SUCCESS is emitted.
            NetworkStatus.SUCCESS -> {
                val results = viewModel.results
                if(networkState.apiName == "api_name_search"){
                    fragment.binding.assignRecipientNameContainer.run {
                        endIconMode = TextInputLayout.END_ICON_NONE //remove progress icon
                        AssignFragment.showSuggestions(fragment, results, fragment.binding.assignRecipientName, networkState.apiName)
                    }
                } else if(networkState.apiName == "api_mail_search"){
                    fragment.binding.assignRecipientMailContainer.run {
                        endIconMode =
                            TextInputLayout.END_ICON_NONE //remove progress icon
                        AssignFragment.showSuggestions(fragment, results, fragment.binding.assignRecipientMail, networkState.apiName)
                    }
                }
            }
            // Failure is handled like success: the spinner is removed and whatever results the
            // view model still holds are shown.
            NetworkStatus.FAILED -> {
                if(networkState.apiName == "api_name_search"){
                    fragment.binding.assignRecipientNameContainer.run {
                        endIconMode =
                            TextInputLayout.END_ICON_NONE //remove progress icon
                        AssignFragment.showSuggestions(
                            fragment, viewModel.results,
                            fragment.binding.assignRecipientName,
                            networkState.apiName
                        )
                    }

                }
                else if(networkState.apiName == "api_mail_search"){
                    fragment.binding.assignRecipientMailContainer.run {
                        endIconMode =
                            TextInputLayout.END_ICON_NONE //remove progress icon
                        AssignFragment.showSuggestions(fragment, viewModel.results, fragment.binding.assignRecipientMail, networkState.apiName)
                    }
                }
            }
            NetworkStatus.LOADING -> {
                if(networkState.apiName == "api_name_search"){
                    fragment.binding.assignRecipientNameContainer.run {
                        // The mode is set before the drawable because changing the mode resets the
                        // end icon. The cast throws if the drawable is not Animatable.
                        endIconMode = TextInputLayout.END_ICON_CUSTOM
                        endIconDrawable =
                            fragment.requireContext().getIndeterminateDrawable(
                            )
                        (endIconDrawable as Animatable).start()
                    }
                }
                else if(networkState.apiName == "api_mail_search"){
                    fragment.binding.assignRecipientMailContainer.run {
                        endIconMode = TextInputLayout.END_ICON_CUSTOM
                        endIconDrawable =
                            fragment.requireContext().getIndeterminateDrawable(
                            )
                        (endIconDrawable as Animatable).start()
                    }
                }
            }
            // Shown for any apiName, and the end icons are left as they are.
            NetworkStatus.NO_INTERNET -> fragment.requireActivity().showCustomToastFromResource(
            )
            else -> Unit
        }
    }
}
