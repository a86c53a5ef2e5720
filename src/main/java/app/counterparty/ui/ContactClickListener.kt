package app.counterparty.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.counterparties.model.ContactMultiView

/**
 * A tap on a phone-book row hands the picked contact back to the contact form (read there by
 * ContactResultCallback) and closes the phone book.
 */
class ContactClickListener(
    private val item: ContactMultiView.ContactContentView,
    private val holder: ContactListAdapter.ContactContentViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = holder.ctxt
        val data = Intent()
        data.putExtra("new contact name", item.data.name)
        data.putExtra("new contact email", item.data.email)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
