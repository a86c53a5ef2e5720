/*
 * Click handler bound to one AddedUser. On a tap it opens an AddCounterpartyDialogFragment filled
 * with that user's details so they can be edited. The user's display name, email, job title and
 * phone are read when the click happens, not when the listener is built. This means later changes
 * to the same AddedUser object show up in the dialog.
 */
package app.contacts.activity;

import android.os.Bundle;
import android.view.View;

import app.contract.ui3.AddCounterpartyDialogFragment;

import com.zoho.common.model.addcounterpartypayload.AddedUser;
import com.zoho.counterparties.activity.AddCounterPartyActivity;

public final class AddedUserContactClickListener implements View.OnClickListener {

    public final AddedUser addedUser;
    public final AddCounterPartyActivity activity;

    public AddedUserContactClickListener(AddedUser addedUser, AddCounterPartyActivity addCounterPartyActivity) {
        this.addedUser = addedUser;
        this.activity = addCounterPartyActivity;
    }

    @Override
    public final void onClick(View view) {
        AddedUser addedUser = this.addedUser;
        String displayName = addedUser.getDisplayName();
        String emailId = addedUser.getEmailId();
        String jobTitle = addedUser.getJobTitle();
        String phoneNumber = addedUser.getPhoneNumber();
        Boolean bool = Boolean.TRUE;
        AddCounterpartyDialogFragment addCounterpartyDialogFragment = new AddCounterpartyDialogFragment();
        Bundle bundle = new Bundle();
        addCounterpartyDialogFragment.setInitialName(displayName);
        addCounterpartyDialogFragment.setInitialEmail(emailId);
        // The job title is passed as the dialog's initial company value.
        addCounterpartyDialogFragment.setInitialCompany(jobTitle);
        addCounterpartyDialogFragment.setInitialPhone(phoneNumber);
        // TRUE puts the dialog in edit mode for an existing user instead of adding a new one.
        addCounterpartyDialogFragment.setEditMode(bool);
        addCounterpartyDialogFragment.setArguments(bundle);
        // The dialog is not cancelable, so tapping outside it or pressing back does not close it.
        addCounterpartyDialogFragment.setCancelable(false);
        addCounterpartyDialogFragment.show(this.activity.getSupportFragmentManager(), addCounterpartyDialogFragment.getTag());
    }
}
