package com.zoho.settings.supportpage.ui;

import androidx.lifecycle.m0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

import viewmodel.ListUpdateBlock;
import viewmodel.SupportViewModel;

/**
 * Click handler that has the view model update its item list at the stored index.
 */
public final class ListUpdateAction implements Function0 {
    public final int index;
    public final SupportViewModel viewModel;

    public ListUpdateAction(SupportViewModel supportViewModel, int index) {
        this.viewModel = supportViewModel;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SupportViewModel supportViewModel = this.viewModel;
        // The launched block gets its own mutable copy rather than the list the view model
        // currently holds.
        List list = CollectionsKt.toMutableList(supportViewModel.getItems());
        CoroutineLauncher.launch(m0_2.a(supportViewModel), null, null, new ListUpdateBlock(list, this.index, supportViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
