package app.counterparty

import com.zoho.common.model.addcounterpartypayload.AddedUser

/**
 * Told when the contact sheet adds or edits a contact of the counterparty being added.
 */
interface CounterpartyListener {
    fun onUserAdded(data: AddedUser)
}
