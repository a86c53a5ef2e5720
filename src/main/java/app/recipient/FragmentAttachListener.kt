/*
 * Hooks each child fragment, as it attaches, to the matching AddRecipientFragment setter, so
 * fragments the manager recreates get their callbacks back too; other fragment types are ignored.
 */
package app.recipient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(
    private val owner: AddRecipientFragment
): FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is LanguageListFragment -> {
                fragment.onLanguageSelected = owner::setLanguage
            }

            is CountryCodePickerFragment -> {
                fragment.countrySelectedListener = owner::setCountryCode
            }

            is ActionTypeFragment -> {
                // The action type sheet gets its setter wrapped in a DownloadHelper instead of a
                // plain method reference.
                fragment.actionPresenter = DownloadHelper(owner::setActionType)
            }

            is VerificationTypeFragment -> {
                fragment.verificationTypeCallback = owner::setVerificationType
            }

            is DeliveryModeFragment -> {
                fragment.onModeSelected = owner::setDeliveryMode
            }
        }
    }
}
