package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormAction implements Function0 {

    public final v0.l_2 sheetState;
    public final Function0 onDone;
    public final d0.u0_2 showAddDialog;
    public final d0.u0_2 showEditDialog;
    public final d0.u0_2 showDeleteDialog;

    public ResetFormAction(v0.l_2 sheetState, Function0 onDone, d0.u0_2 showAddDialog, d0.u0_2 showEditDialog, d0.u0_2 showDeleteDialog) {
        this.sheetState = sheetState;
        this.onDone = onDone;
        this.showAddDialog = showAddDialog;
        this.showEditDialog = showEditDialog;
        this.showDeleteDialog = showDeleteDialog;
    }

    @Override
    public final Object invoke() {
        // Every dialog flag is cleared before onDone runs, so onDone always sees all three dialogs
        // hidden.
        this.sheetState.p(false);
        this.showAddDialog.setValue(false);
        this.showEditDialog.setValue(false);
        this.showDeleteDialog.setValue(false);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
