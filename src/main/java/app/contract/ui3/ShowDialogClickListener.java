/*
 * Replaces the ContactInputSheet's dialog with a fresh AddCounterpartyDialogFragment. The sheet's
 * dialog p is dismissed if present. The new fragment gets a null initial name, email, company and
 * phone, isEditMode FALSE and an empty arguments bundle, and is then passed to j(false) and to o
 * with the activity's fragment manager.
 */
package app.contract.ui3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final ContactInputSheet owner;

    public ShowDialogClickListener(ContactInputSheet contactInputSheet) {
        this.owner = contactInputSheet;
    }

    @Override
    public final void onClick(View view) {
        ContactInputSheet contactInputSheet = this.owner;
        Dialog dialog = contactInputSheet.p;
        if (dialog != null) {
            dialog.dismiss();
        }
        Boolean bool = Boolean.FALSE;
        final AddCounterpartyDialogFragment addCounterpartyDialogFragment = new AddCounterpartyDialogFragment();
        Bundle bundle = new Bundle();
        addCounterpartyDialogFragment.initialName = null;
        addCounterpartyDialogFragment.initialEmail = null;
        addCounterpartyDialogFragment.initialCompany = null;
        addCounterpartyDialogFragment.initialPhone = null;
        addCounterpartyDialogFragment.isEditMode = bool;
        addCounterpartyDialogFragment.setArguments(bundle);
        addCounterpartyDialogFragment.j(false);

        // requireActivity() throws IllegalStateException if the sheet is no longer attached when
        // the click arrives.
        addCounterpartyDialogFragment.o(contactInputSheet.requireActivity().getSupportFragmentManager(), addCounterpartyDialogFragment.getTag());
    }
}
