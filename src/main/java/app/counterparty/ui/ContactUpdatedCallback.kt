package app.counterparty.ui

import android.app.Activity
import h.a_2
import h.b_2

/**
 * Calls onDataClick only for RESULT_OK with a CONTACTUPDATED extra of exactly "TRUE".
 */
class ContactUpdatedCallback(private val adapter: ContactsAdapter) : b_2<a_2>{
    override fun a(result: a_2) {
        if (result.a == Activity.RESULT_OK) {
            val intent = result.b
            val status = intent?.getStringExtra("CONTACTUPDATED")
            if (status?.equals("TRUE") == true) {
                adapter.onDataClick.invoke(true)
            }
        }
    }
}
