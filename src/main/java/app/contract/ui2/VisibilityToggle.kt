/*
 * Reacts to a nullable boolean by showing or hiding views: kind 0 works on a SignatureFragment and
 * any other kind on a ContractDetailActivity. For the fragment, true reloads the user roles,
 * reveals owner actions when those roles include the contract owner role, and attaches the
 * userDetails observer; false or null hides the owner actions. For the activity, true shows the
 * loading layout and sets its text, while false or null hides it.
 */
package app.contract.ui2

import com.zoho.contract.activity.ContractDetailActivity
import contract.status.ContractStatuses

class VisibilityToggle(
    private val owner: Any,
    private val kind: Int,
) : (Boolean?) -> Unit {

    /**
     * Holds the view lifecycle owner that the userDetails observer was last attached to; it is
     * compared by identity, so a recreated view gets a fresh observer.
     */
    private var observedViewOwner: Any? = null

    override fun invoke(value: Boolean?) {
        when (kind) {
            0 -> {
                val fragment = owner as SignatureFragment
                if (value == true) {
                    fragment.userRoles = fragment.getSignatureViewModel().getUserRoles()
                    // Without the owner role, visibility is left as it was rather than hidden.
                    if (ContractStatuses.hasContractOwnerRole(fragment.userRoles)) {
                        val dataBinding = fragment.binding
                        dataBinding.ownerActionsLayout.setVisibility(0)
                    }
                    // The userDetails observer is registered once per view lifecycle.
                    val viewOwner = fragment.getViewLifecycleOwner()
                    if (observedViewOwner !== viewOwner) {
                        observedViewOwner = viewOwner
                        fragment.getSignatureViewModel().userDetails.observe(
                            viewOwner,
                            ContractDetailHandler(
                                fragment,
                                0
                            )
                        )
                    }
                } else {
                    val dataBinding = fragment.binding
                    dataBinding.ownerActionsLayout.setVisibility(8)
                }
            }

            else -> {
                val activity = owner as ContractDetailActivity
                if (value == true) {
                    val dataBinding = activity.dataBinding
                    dataBinding.loadingLayout.setVisibility(0)
                    val dataBinding2 = activity.dataBinding
                    dataBinding2.loadingText.setText(activity.getString(2131953092))
                } else {
                    val dataBinding = activity.dataBinding
                    dataBinding.loadingLayout.setVisibility(8)
                }
            }
        }
    }
}
