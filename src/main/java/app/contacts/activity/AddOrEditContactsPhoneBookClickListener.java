/*
 * Click handler on the add-or-edit-contacts screen that opens PhoneBookListActivity for a result.
 */
package app.contacts.activity;

import android.content.Intent;
import android.view.View;

import com.zoho.counterparties.activity.AddOrEditContactsActivity;
import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class AddOrEditContactsPhoneBookClickListener implements View.OnClickListener {

    public final AddOrEditContactsActivity activity;

    public AddOrEditContactsPhoneBookClickListener(AddOrEditContactsActivity addOrEditContactsActivity) {
        this.activity = addOrEditContactsActivity;
    }

    @Override
    public final void onClick(View view) {
        AddOrEditContactsActivity addOrEditContactsActivity = this.activity;
        // The launch goes through the activity's registered result launcher rather than
        // startActivity, so whatever the phone book returns reaches the callback that launcher was
        // registered with.
        addOrEditContactsActivity.getActivityResultLauncher().launch(new Intent(addOrEditContactsActivity, PhoneBookListActivity.class));
    }
}
