/*
 * Adds one blank signer entry on each invoke. It first sets $showDialog to false, then copies the
 * current _representativeList value into a new mutable list, appends a fresh AddOrEditSignersList,
 * publishes the copy back to the flow and finally calls updateHasChanges on the view model.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.contract.viewmodel.SignersViewModel;

public final class AddSignerAction implements Function0<Unit> {

    public final SignersViewModel $viewModel;
    public final androidx.compose.runtime.MutableState $showDialog;

    public AddSignerAction(SignersViewModel viewModel, androidx.compose.runtime.MutableState showDialog) {
        this.$showDialog = showDialog;
        this.$viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.$showDialog.setValue(false);
        SignersViewModel $this$apply = this.$viewModel;
        kotlinx.coroutines.flow.MutableStateFlow listFlow = $this$apply._representativeList;
        // The flow's current list is copied and only the copy is changed and set, so the list
        // object the flow held before is not modified in place.
        List<AddOrEditSignersList> list = CollectionsKt.toMutableList((Collection) listFlow.getValue());
        list.add(new AddOrEditSignersList());
        listFlow.setValue(list);
        $this$apply.updateHasChanges();
        return Unit.INSTANCE;
    }
}
