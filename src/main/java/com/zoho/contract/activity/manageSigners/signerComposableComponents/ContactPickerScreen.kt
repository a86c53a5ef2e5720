/*
 * Shows a searchable list of the device's contacts in a Compose screen. On first composition, one
 * effect queries the contacts provider sorted by display name, skips repeated IDs and rows with no
 * name, and runs a second query per contact to take its first email. It then fills both the full
 * and the filtered lists. A second effect rebuilds the filtered list whenever the search text
 * changes. The scaffold shows a back-arrow top bar, the search field, and either the contact list
 * or an empty-state message.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zoho.contract.R
import app.ui3.UiUtils.appFontFamily

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactPickerScreen(navController: NavController) {
    var contactsSearch by remember { mutableStateOf("") }
    var searching = remember { mutableStateOf(false) }
    // Full result of the contacts query. Only the loading effect writes it, and the search effect
    // reads it as the source to filter.
    var contactsList = remember { mutableStateOf(listOf<Contact>()) }
    // The list actually shown. It starts empty, so the empty-state message is displayed until
    // loading finishes.
    var filteredContacts = remember { mutableStateOf(listOf<Contact>()) }
    val context = LocalContext.current

    // Keyed on Unit, so the provider queries run once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        val contactsListTemp = mutableListOf<Contact>()
        val cr: ContentResolver = context.contentResolver

        val seenContacts = mutableSetOf<Long>() // Track already added contacts

        // Limits the cursor to these three columns, which the getColumnIndexOrThrow calls below
        // rely on.
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            ContactsContract.Contacts.STARRED // Fetch the "starred" field (favorites)
        )
        val sortOrder = "${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY} ASC" // Sort alphabetically

        // The resolver may return null, in which case cursor?.use skips the whole loop and both
        // lists end up empty.
        val cursor: Cursor? = cr.query(
            ContactsContract.Contacts.CONTENT_URI, projection, null, null, sortOrder
        )

        // use closes the cursor when the loop ends, including when a column lookup throws.
        cursor?.use { cursor ->
            while (cursor.moveToNext()) {
                val contactId = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))

                if (contactId in seenContacts) continue // Skip duplicate contacts
                seenContacts.add(contactId)

                // The display name can be null. Such rows are dropped by the let below, even
                // though their ID has already been marked as seen.
                val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY))

                name?.let {
                    // Only a STARRED value of exactly 1 counts as a favorite; any other value
                    // gives false.
                    val isFavorite = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.STARRED)) == 1 // Check if favorite

                    // One extra query per named contact, selecting email rows by contact ID
                    // through a bound argument. The null projection returns all columns.
                    val emailCursor: Cursor? = cr.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        arrayOf(contactId.toString()), null
                    )

                    // Takes only the first email row. When there are no rows or the cursor is
                    // null, the email is null.
                    val email = emailCursor?.use {
                        if (it.moveToFirst()) {
                            it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1))
                        } else null
                    }

                    // Appended in cursor order, so the list keeps the ascending display-name sort.
                    contactsListTemp.add(Contact(name, email, isFavorite)) // Store contact
                }
            }
        }

        // Assigning both states triggers recomposition. The filtered list is reset to the full
        // list once loading completes.
        contactsList.value = contactsListTemp
        filteredContacts.value = contactsList.value
    }

    // Restarts on every change of the search text. For example, "ann" matches a contact named
    // "Joanne" because the name comparison ignores case. Contacts with a null email can match only
    // on their name, and an empty search restores the full list.
    LaunchedEffect(contactsSearch) {
        filteredContacts.value = if (contactsSearch.isEmpty()) {
            contactsList.value
        } else {
            contactsList.value.filter { contact ->
                contact.name.contains(contactsSearch, ignoreCase = true) || contact.email?.contains(contactsSearch, ignoreCase = true) == true
            }
        }
    }

    // imePadding lifts the content above the on-screen keyboard, so the search field and results
    // stay visible while typing.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = { Text(text = "Contacts") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = 2131099835),
                    scrolledContainerColor = colorResource(id = 2131099835)
                )
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            Column {
                // Each keystroke updates contactsSearch, which recomposes the field and restarts
                // the filtering effect above.
                TextField(
                    value = contactsSearch,
                    onValueChange = { contactsSearch = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = colorResource(id = 2131099792),
                        focusedIndicatorColor = colorResource(id = 2131100816),
                        unfocusedIndicatorColor = colorResource(id = 2131100816)
                    ),
                )
                // The branch depends only on the filtered list, so the empty state appears during
                // loading, when the device has no contacts, and when a search matches nothing.
                if (filteredContacts.value.isNotEmpty()) {
                    // Remembered against navController, so the handler is only rebuilt when the
                    // controller instance changes.
                    val navigationHandler = remember(navController) { NavDeepLinkHandler(navController) }
                    ContactList(filteredContacts.value, navigationHandler)
                } else
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.baseline_start_24),
                            "",
                        )
                        // Headline of the empty state, centred and styled in the app font family.
                        Text(
                            stringResource(id = R.string.no_contacts_available),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = colorResource(id = R.color.material_light_black_background),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily
                        )
                        // Secondary helper line below the headline, in a lighter gray and a
                        // smaller size.
                        Text(
                            stringResource(id = R.string.empty_contacts_helper_text),
                            color = colorResource(id = R.color.material_mid_gray),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    }
            }
        }
    }
}
