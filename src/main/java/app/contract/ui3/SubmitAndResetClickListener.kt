/*
 * A click listener whose action depends on kind. With kind 0, target is an
 * AddCounterpartyDialogFragment: if validateForm passes, it builds an AddedUser from the four
 * fields, sends it to the fragment's listener, clears the fields, dismisses the sheet and shows a
 * new ContactInputSheet for the next entry. With any other kind, target is a
 * ContractActivityFilter and its filter fragment is shown.
 */
package app.contract.ui3

import android.view.View
import util.StringUtils
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.contract.activity.ContractActivityFilter

class SubmitAndResetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0->{
                val fragment = target as AddCounterpartyDialogFragment
                // When validation fails, nothing is sent or cleared and the sheet stays open with
                // the field errors showing.
                if (fragment.validateForm()) {
                    fragment.listener?.onUserAdded(
                        AddedUser(
                            displayName = fragment.binding.fourthDropdown.text.toString(),
                            emailId = fragment.binding.firstDropdown.text.toString(),
                            jobTitle = fragment.binding.secondDropdown.text.toString().takeUnless { it.isNullOrBlank() || StringUtils.isNullString(it) },
                            phoneNumber = fragment.binding.thirdDropdown.text.toString()
                        )
                    )
                    // Each setText(null) fires the fragment's TextWatchers, so the now-blank name
                    // and email fields get their error messages before the sheet closes.
                    fragment.binding.fourthDropdown.setText(null)
                    fragment.binding.firstDropdown.setText(null)
                    fragment.binding.secondDropdown.setText(null)
                    fragment.binding.thirdDropdown.setText(null)
                    // requireActivity is called after dismiss, so the fragment must still be
                    // attached when the new sheet is shown.
                    fragment.dialog?.dismiss()
                    // Open a new ContactInputSheet after dismissing the current one
                    ContactInputSheet().also { sheet ->
                        sheet.show(fragment.requireActivity().supportFragmentManager, sheet.tag)
                    }
                }
            }
            else->{
                // target must be a ContractActivityFilter when kind is non-zero, or the cast
                // throws.
                val filter = target as ContractActivityFilter

                filter.showFilterFragment()
            }
        }
    }
}
