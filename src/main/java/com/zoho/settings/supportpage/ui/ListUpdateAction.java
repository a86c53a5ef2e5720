/*
 * Click callback that hands an update for one list index to the view model. invoke takes the
 * current items, launches a ListUpdateBlock with them in the view model's coroutine scope and
 * returns at once, so the update runs asynchronously and is cancelled if that scope ends first.
 */
package com.zoho.settings.supportpage.ui;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.ListUpdateBlock;
import viewmodel.SupportViewModel;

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
        // toMutableList builds a fresh list, so the launched block works on a copy rather than on
        // the list getItems returned.
        List list = CollectionsKt.toMutableList(supportViewModel.getItems());
        BuildersKt.launch(ViewModelKt.getViewModelScope(supportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListUpdateBlock(list, this.index, supportViewModel, null));
        return Unit.INSTANCE;
    }
}
