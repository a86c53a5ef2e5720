/*
 * Handles the save button for adding or updating a contact. The mode comes from comparing the
 * title text with the add and update_contact strings, and the activity's validation must pass
 * before a view-model coroutine sends the request. The constructor values hold the contact's
 * earlier data; an update compares them with the current view-model inputs and sends only the
 * fields that differ. Without network only a long toast is shown.
 */
package app.contacts.activity

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.counterparty.addCounterPartyUser
import kotlin.jvm.internal.Ref
import app.counterparty.SendUserDataRequest
import app.resources.AppResources
import com.zoho.common.model.addcounterpartypayload.sendUserData
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddOrEditContactsActivity
import kotlinx.coroutines.launch

class ContactSaveClickListener(
    private val activity: AddOrEditContactsActivity,
    private val email: String?,
    private val fullName: String?,
    private val phone: String?,
    private val address: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        
        if (AppResources.isNetworkAvailable()) {

            // A title that matches neither string makes the click do nothing.
            if (activity.binding.titleView.text.toString() == activity.getString(R.string.add)) {
                if (activity.validateName() && activity.validateEmail()) {

                    activity.viewModel?.let {
                        val cpApiName = activity.cpApiName
                        // The status is set to "Loading" before the check below, and it is not
                        // reset here if that check fails.
                        it.loadingStatus.value = "Loading"
                        if (it.isInputValid() && !it.emailInput.value.isNullOrEmpty()) {
                            it.viewModelScope.launch { addCounterPartyUser(it, cpApiName) }
                        }
                    }
                }

            } else if (activity.binding.titleView.text.toString() == activity.getString(R.string.update_contact)) {
                // An update needs the earlier email and name; if either is null the click does
                // nothing.
                if (email != null && fullName != null) {
                    if (activity.validateName() && activity.validateEmail()) {
                        activity.binding.secondaryLayout.error = null
                        activity.binding.primaryLayout.isErrorEnabled = false

                        activity.viewModel?.let {
                            val cpApiName = activity.cpApiName
                            it.loadingStatus.value = "Loading"
                            // Each flag is true when the earlier value differs from its paired
                            // input, so fullName is compared with emailInput and email with
                            // phoneInput. A null input against a non-null earlier value also
                            // counts as changed.
                            val updatedName = fullName != it.emailInput.value
                            val updatedEmail = email != it.phoneInput.value
                            val updatedPhone = phone != it.addressInput.value
                            val updatedAddress = address != it.websiteInput.value

                            // Only changed fields are sent; with no changes an error is shown instead
                            val contact = if (!updatedName && !updatedEmail && !updatedPhone && !updatedAddress) {
                                // With nothing changed, the status goes back to "Loaded" and a
                                // holder with showScreen false carries the no_modifications
                                // message. The return then leaves onClick without launching any
                                // request.
                                it.loadingStatus.value = "Loaded"
                                it.errorScreen.value = ErrorScreenDataHolder(
                                    false,
                                    errorDetails = ErrorDetails(errorMessage = AppResources.getString(R.string.no_modifications))
                                )
                                return
                            } else {

                                // Unchanged fields are passed as null. Changed fields go through
                                // string templates, so a null input would be sent as the text
                                // "null".
                                sendUserData(
                                    if (updatedName) "${it.emailInput.value}" else null,
                                    if (updatedEmail) "${it.phoneInput.value}" else null,
                                    if (updatedPhone) "${it.addressInput.value}" else null,
                                    if (updatedAddress) "${it.websiteInput.value}" else null
                                )

                            }

                            // The payload is wrapped in a Ref.ObjectRef. The request object is
                            // built with the earlier email and invoked inside the coroutine.
                            it.viewModelScope.launch { SendUserDataRequest(it, cpApiName, email, Ref.ObjectRef<sendUserData>().apply { element = contact })() }
                        }
                    }
                }
            }
        } else {
            Toast.makeText(activity.applicationContext, activity.getString(R.string.no_internet_error_message), Toast.LENGTH_LONG)
                .show()
        }
    }
}
