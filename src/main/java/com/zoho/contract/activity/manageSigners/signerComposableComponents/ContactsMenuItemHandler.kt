/*
 * Routes a chosen contact-picker menu label to an action by comparing it with two localized
 * strings. The manual-add label calls onManualAdd. The import label first checks the READ_CONTACTS
 * permission and imports only when it is already granted.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import com.zoho.contracts.R
import androidx.core.content.ContextCompat

class ContactsMenuItemHandler(
    private val context: Context,
    private val onManualAdd: () -> Unit,
    private val onImportContacts: () -> Unit,
    private val permissionRequester: ActivityResultLauncher<String>
) : (String) -> Unit {
    override fun invoke(item: String) {
        // Labels that match neither string fall through and do nothing.
        when {
            item == context.getString(R.string.title_add_manually_contact_picker) -> onManualAdd()
            item == context.getString(R.string.title_import_contact_picker) -> handleImportContacts()
        }
    }

    private fun handleImportContacts() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            onImportContacts()
        } else {
            // onImportContacts is not called on this path; the request result goes to whatever
            // callback the launcher was registered with.
            permissionRequester.launch(Manifest.permission.READ_CONTACTS)
        }
    }
}
