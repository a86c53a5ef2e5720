package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResetSignersAction implements Function0<Unit> {
    public final SignersViewModel listViewModel;
    public final androidx.navigation.NavController viewModel;

    public ResetSignersAction(androidx.navigation.NavController viewModel, SignersViewModel listViewModel) {
        this.listViewModel = listViewModel;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Replaces the whole list with exactly one new empty entry rather than an empty list; popBackStack on
        // the nav controller runs only after the list is replaced
        listViewModel._representativeList.setValue(CollectionsKt.listOf(new AddOrEditSignersList()));
        viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}
