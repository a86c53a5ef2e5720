/*
 * Shows the device's contacts that have a phone number as a sectioned, searchable list once
 * read-contacts permission is granted. onCreate sets up the toolbar and recycler and then either
 * loads at once, shows a rationale dialog, or launches the permission request whose result goes to
 * PhoneBookPermissionCallback. loadContacts keeps one email or phone row per contact, groups rows
 * by lowercased first letter with starred contacts in a leading "star" group, and flattens the
 * groups into header and content items. The adapter's sectionItems keeps that full list while
 * items holds what is shown, which search filters and the menu checks to show or hide search.
 */
package com.zoho.counterparties.activity

import app.counterparty.ui.ContactListAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.SearchView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.applock2.AppLockGuardActivity
import com.zoho.counterparties.model.Contact
import com.zoho.counterparties.model.ContactMultiView
import app.binding.RecyclerErrorBindingBase
import app.contacts.activity.PhoneBookBackClickListener
import app.contacts.activity.PhoneBookDialogFinishListener
import app.contacts.activity.PhoneBookDialogShowListener
import app.contacts.activity.PhoneBookPermissionCallback
import app.contacts.activity.PhoneBookPermissionDialogListener
import app.contacts.activity.PhoneBookSearchCloseListener
import app.resources.AppResources
import app.ui3.StatusBarKt.setStatusBarColor2
import java.util.Locale

class PhoneBookListActivity : AppLockGuardActivity() {
    /**
     * Registered in a property initializer so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PhoneBookPermissionCallback(this))
    lateinit var binding : RecyclerErrorBindingBase
    /**
     * One adapter is shared by loadContacts, the search listener and onPrepareOptionsMenu.
     */
    val adapter = ContactListAdapter(this)
    companion object{
        const val defaultPosition = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor2(this, AppResources.getColor(R.color.background_0))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_book_list)
        binding.lifecycleOwner = this
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        this.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(PhoneBookBackClickListener(this))
        getSupportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_ios_new_24px);
        supportActionBar?.setTitle(getString(R.string.all_emails))

        // Only the granted branch loads contacts here; on the other two paths loading depends on
        // the dialog listeners or the permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            val dialog =
                AlertDialog.Builder(this).setTitle(getString(R.string.allow_app_to_access_contacts))
                    .setMessage(getString(R.string.contacts_help_us_to_identify_the_numbers))
                    .setPositiveButton(
                        R.string.read_contacts,
                        PhoneBookPermissionDialogListener(this)
                    )
                    .setNegativeButton(R.string.deny, PhoneBookDialogFinishListener(this))
                    .create()

            dialog.setOnShowListener(PhoneBookDialogShowListener(dialog, this))
            dialog.show()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        // The adapter is attached after the permission branch, so rows that loadContacts has
        // already put into it show as soon as it is attached.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
    }

    // Orders the group keys alphabetically, with the "star" group first
    class StarFirstComparator: Comparator<String> {
        /**
         * A "star" key in any case becomes the empty string, which sorts before every non-empty
         * key, so keys "b", "star", "a" come out as star, a, b. Letter keys are single characters,
         * so none of them can match "star".
         */
        override fun compare(key1: String?, key2: String?): Int {
            val k1 = if (key1.equals("star", ignoreCase = true)) "" else key1
            val k2 = if (key2.equals("star", ignoreCase = true)) "" else key2
            return compareValues(k1, k2)
        }
    }

    @SuppressLint("Range")
    fun loadContacts() {
        val starredContacts = ArrayList<Contact>()
        val orderedContactList = ArrayList<Contact>()
        val starredHashSet = HashSet<Long>()
        val contentResolver : ContentResolver = contentResolver
        // A null projection returns all columns; only email and phone rows of contacts with a
        // phone number are returned, ordered by contact id.
        val cursor = contentResolver.query(Data.CONTENT_URI, null, "${Data.HAS_PHONE_NUMBER}!=0 AND (${Data.MIMETYPE}=? OR ${Data.MIMETYPE}=?)", arrayOf(Email.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE), Data.CONTACT_ID)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex(Data.CONTACT_ID)
                // Indexes are looked up on each row; the @SuppressLint("Range") on the method
                // silences lint's check that these indexes are not negative.
                val nameIndex = cursor.getColumnIndex(Contacts.DISPLAY_NAME)
                val mimeTypeIndex = cursor.getColumnIndex(Data.MIMETYPE)
                val starredIndex = cursor.getColumnIndex(Data.STARRED)
                val mimeType = cursor.getString(mimeTypeIndex)
                val isStarred = cursor.getInt(starredIndex)
                val contactId = cursor.getLong(idIndex)

                // Only the first row of each contact is used
                if (starredHashSet.contains(contactId)) {
                    continue
                }
                starredHashSet.add(contactId)

                val displayName = cursor.getString(nameIndex)
                if (mimeType == Email.CONTENT_ITEM_TYPE) {
                    // Handle email contact
                    val emailAddress = cursor.getString(cursor.getColumnIndex(Email.DATA1))
                    orderedContactList.add(Contact(displayName, emailAddress, null))
                    // A starred contact is added twice: once to the star group and once to its
                    // letter group.
                    if (isStarred == 1) {
                        starredContacts.add(Contact(displayName, emailAddress, null))
                    }
                } else if (mimeType == Phone.CONTENT_ITEM_TYPE) {
                    val phoneNumber = cursor.getString(cursor.getColumnIndex(Phone.DATA1))
                    orderedContactList.add(Contact(displayName, null, phone = phoneNumber))
                    if (isStarred == 1) {
                        starredContacts.add(Contact(displayName, null, phone = phoneNumber))
                    }
                }
            }
            cursor.close()
           // Insertion order is replaced by the sort below; only the order inside each group,
           // which follows contact id, carries over.
           val groupedContactList = LinkedHashMap<String, MutableList<Contact>>()
           if (starredContacts.isNotEmpty()) {
               groupedContactList["star"] = starredContacts
           }
           for (i in 0 until orderedContactList.size) {
               // The key is the name's first character lowercased with Locale.ROOT, so "Anna" and
               // "alex" share group "a"; first() throws on an empty name.
               if (!groupedContactList.containsKey(orderedContactList[i].name.first().toString().lowercase(
                    Locale.ROOT))) {
                   groupedContactList[orderedContactList[i].name.first().toString().lowercase(Locale.ROOT)] = mutableListOf(orderedContactList[i])
               } else {
                   groupedContactList[orderedContactList[i].name.first().toString().lowercase(
                       Locale.ROOT)]?.add(orderedContactList[i])
               }
           }
           // Sorting uses String order after the star mapping, so digit keys such as "1" come
           // before letter keys but still after star.
           val sortedGroupedContactList = groupedContactList.toSortedMap(StarFirstComparator())
           // Each group becomes a header followed by its contacts; a star group of one and an "a"
           // group of two give five items.
           val itemList = ArrayList<Any>()
           for ((key, value) in sortedGroupedContactList) {
               itemList.add(ContactMultiView.ContactHeaderView(key))
               for (contact in value) {
                   itemList.add(ContactMultiView.ContactContentView(contact))
               }
           }
            // The list is empty only when the cursor gave no kept rows, and then the error layout
            // replaces the list.
            if (itemList.size == 0 || itemList.isEmpty()) {
                binding.errorLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.title = getString(R.string.oops)
                binding.message = getString(R.string.you_dont_have_any_emails_configured)
            } else {
                binding.errorLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            // Both fields take the same list; search later replaces items with a new list while
            // sectionItems stays complete.
            adapter.sectionItems = itemList
            adapter.items = itemList
            adapter.notifyDataSetChanged()
            // Makes onPrepareOptionsMenu run again so search is shown only now that the list may
            // have entries.
            this.invalidateOptionsMenu()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchViewItem = menu.findItem(R.id.search_bar)
        // Get the SearchView and configure it
        val searchView = searchViewItem.actionView as SearchView
        searchView.setQueryHint(getString(R.string.search))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Keeps only contact items whose name contains the text, ignoring case, and drops
                // every header; "an" keeps "Anna" and "Dan", and empty text keeps all contacts
                // without headers.
                newText?.let { text ->
                    val itemList = ArrayList<Any>()
                    for (item in adapter.sectionItems) {
                        if(item is ContactMultiView.ContactContentView && item.data.name.contains(text, ignoreCase = true)) {
                            itemList.add(item)
                        }
                    }
                    adapter.items = itemList
                    adapter.notifyDataSetChanged()
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the SearchView's default submit handling in place;
                // filtering happens only on text change.
                return false
            }

        })
        searchView.setOnCloseListener(PhoneBookSearchCloseListener(this))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true without navigating; going back is handled by the toolbar navigation
        // listener set in onCreate.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Goes back only when the selected item's id is this app's R.id.home; any other item
            // goes to the superclass.
            R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Search is visible only while the shown items list has entries.
        menu?.findItem(R.id.search_bar)?.isVisible = adapter.items.size > 0
        return super.onPrepareOptionsMenu(menu)
    }

}

/**
 * Sets the button's text to the primary color, the medium font and a 14 sp size; textSize takes
 * scaled pixels.
 */
fun styleButton(button: Button, context: Context) {
    button.setTextColor(ContextCompat.getColor(context, R.color.primary_0))
    button.typeface = ResourcesCompat.getFont(
        context,
        R.font.sfpro_medium
    )
    button.textSize = 14.0f
}
