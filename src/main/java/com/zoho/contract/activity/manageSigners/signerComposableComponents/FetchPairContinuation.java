/*
 * Applies a grouping on/off toggle to a SignersViewModel. It stores the flag, then either numbers
 * every signer's group or resets all group numbers, and finally calls updateHasChanges and
 * copyFlowLists. The view model's internal fields are written directly, so all three signer list
 * fields must already hold iterable values.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.contract.viewmodel.SignersViewModel;

public final class FetchPairContinuation implements Function1 {

    public final SignersViewModel viewModel;

    public FetchPairContinuation(SignersViewModel signersViewModel) {
        this.viewModel = signersViewModel;
    }

    public final Object invoke(Object obj) {
        // The argument must be a Boolean. The toggle is stored before any group number changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SignersViewModel signersViewModel = this.viewModel;
        signersViewModel._groupingEnabled.setValue(Boolean.valueOf(booleanValue));
        if (booleanValue) {
            // Number every signer's group consecutively across all three lists
            int i = 1;
            // For example, two interparty signers, one third-party signer and one representative
            // get groups 1, 2, 3 and 4. An empty list adds nothing, so no number is skipped.
            for (AddOrEditSignersList addOrEditSignersList : (Iterable<AddOrEditSignersList>) signersViewModel._interpartySigners.getValue()) {
                addOrEditSignersList.setGroup(i);
                i++;
            }
            for (AddOrEditSignersList addOrEditSignersList2 : (Iterable<AddOrEditSignersList>) signersViewModel._thirdpartySigners.getValue()) {
                addOrEditSignersList2.setGroup(i);
                i++;
            }
            for (AddOrEditSignersList addOrEditSignersList3 : (Iterable<AddOrEditSignersList>) signersViewModel._representatives.getValue()) {
                addOrEditSignersList3.setGroup(i);
                i++;
            }
        } else {
            // Turning grouping off clears the email-to-group map and sets group 0 on every signer
            // returned by getCombinedSigners.
            signersViewModel.groupNumberByEmail.clear();
            Iterator it = signersViewModel.getCombinedSigners().iterator();
            while (it.hasNext()) {
                ((AddOrEditSignersList) it.next()).setGroup(0);
            }
        }
        // Both branches reach these calls, with change detection running before the list copy.
        signersViewModel.updateHasChanges();
        signersViewModel.copyFlowLists();
        return Unit.INSTANCE;
    }
}
