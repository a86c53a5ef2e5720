package app.contract.amendments

import androidx.fragment.app.Fragment

/** Base of the amendments list screen: the fragment is the host its list builder reads labels from. */
abstract class BaseFragment : Fragment(), AmendmentsHost

/** What the amendments list builder asks of its screen: the type labels by string resource. */
interface AmendmentsHost {
    fun getString(resId: Int): String
}

/** The amendments list's close (its title bar's close icon): the host (the contract detail) removes the screen. */
class ConflictError(private val fragment: ContractFragment) : () -> Unit {
    override fun invoke() {
        fragment.listener?.onActionClicked()
    }
}
