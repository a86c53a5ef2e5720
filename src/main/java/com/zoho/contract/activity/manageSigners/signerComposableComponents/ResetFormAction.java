/*
 * Resets a dialog group in one step. Invoke calls p(false) on sheetState, sets showAddDialog,
 * showEditDialog and showDeleteDialog to false, and only then runs onDone.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormAction implements Function0 {

    public final v0.l_2 sheetState;
    public final Function0 onDone;
    public final androidx.compose.runtime.MutableState showAddDialog;
    public final androidx.compose.runtime.MutableState showEditDialog;
    public final androidx.compose.runtime.MutableState showDeleteDialog;

    public ResetFormAction(v0.l_2 sheetState, Function0 onDone, androidx.compose.runtime.MutableState showAddDialog, androidx.compose.runtime.MutableState showEditDialog, androidx.compose.runtime.MutableState showDeleteDialog) {
        this.sheetState = sheetState;
        this.onDone = onDone;
        this.showAddDialog = showAddDialog;
        this.showEditDialog = showEditDialog;
        this.showDeleteDialog = showDeleteDialog;
    }

    @Override
    public final Object invoke() {
        this.sheetState.p(false);
        this.showAddDialog.setValue(false);
        this.showEditDialog.setValue(false);
        this.showDeleteDialog.setValue(false);
        // onDone runs after all three flags are false, so anything it reads from those states
        // already sees them cleared.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
