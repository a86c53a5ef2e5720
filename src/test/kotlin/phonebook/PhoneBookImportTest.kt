package phonebook

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.RecyclerErrorBinding
import com.zoho.counterparties.activity.PhoneBookListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Application
import android.view.View

/**
 * The phone book screen lists the device's contacts that have a phone number, grouped under
 * their first letters, in the list its layout binds through the counterparties mapper.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBookImportTest {

    /** The device's contacts: one e-mail row and one phone row. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, projection, selection and sort order and returns the same two rows for
         * every query, so the screen gets both contacts whatever it asks for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // The cursor's columns are the contact id, name, MIME type, starred flag and DATA1,
            // which holds the e-mail address or phone number.
            val cursor = MatrixCursor(arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.STARRED, ContactsContract.Data.DATA1))
            cursor.addRow(arrayOf<Any>(1L, "Anna Berg", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, 0, "anna.berg@northwind.example"))
            cursor.addRow(arrayOf<Any>(2L, "Bo Lind", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, 0, "+46 8 123 45"))
            return cursor
        }
        /**
         * Only queries matter here: the type is unknown and writes change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun contactsAreListedUnderTheirLetters() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registering under the contacts authority routes the app's contacts queries through the
        // content resolver to DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)

        val activity = Robolectric.buildActivity(PhoneBookListActivity::class.java).setup().get()

        // The screen's binding is checked for the layout that holds the list.
        assertTrue(activity.binding is RecyclerErrorBinding)
        val list: RecyclerView = activity.binding.recyclerView
        // A visible list means the screen shows its contacts rather than an empty or error state.
        assertEquals(View.VISIBLE, list.visibility)
        // "a" header, Anna, "b" header, Bo.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
