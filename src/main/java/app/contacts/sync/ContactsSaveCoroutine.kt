/*
 * Copies the device's e-mail contacts into the local contacts table, running on the caller's
 * dispatcher, which is IO in reloadContacts.
 */
package app.contacts.sync

import android.content.ContentResolver
import com.zoho.sign.sdk.extension.getEmailContacts

internal suspend fun ContactsSaveCoroutine(viewModel: ContactsViewModel, contentResolver: ContentResolver){
        val contactList = getEmailContacts(contentResolver)
        viewModel.repository.database.userContactDao().insertAll(contactList)
}
