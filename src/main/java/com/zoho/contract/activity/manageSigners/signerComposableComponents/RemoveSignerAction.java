/*
 * Removes the signer at the stored index from a copy of _representativeList, publishes the copy
 * and then calls updateHasChanges on the view model.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.contract.viewmodel.SignersViewModel;

public final class RemoveSignerAction implements Function0<Unit> {

    public final SignersViewModel $viewModel;
    public final int $$this$apply;

    public RemoveSignerAction(SignersViewModel viewModel, int index) {
        this.$viewModel = viewModel;
        this.$$this$apply = index;
    }

    @Override
    public final Unit invoke() {
        SignersViewModel $this$apply = this.$viewModel;
        kotlinx.coroutines.flow.MutableStateFlow listFlow = $this$apply._representativeList;
        List<AddOrEditSignersList> list = CollectionsKt.toMutableList((Collection) listFlow.getValue());
        // An entry is removed only when more than one exists, and a single entry is kept as it is.
        // For example, size 3 with index 1 leaves 2 entries. An index at or beyond the size makes
        // remove(int) throw IndexOutOfBoundsException.
        if (list.size() > 1) {
            list.remove($$this$apply);
        }
        // Always keep at least one empty signer entry
        if (list.isEmpty()) {
            list.add(new AddOrEditSignersList());
        }
        listFlow.setValue(list);
        $this$apply.updateHasChanges();
        return Unit.INSTANCE;
    }
}
