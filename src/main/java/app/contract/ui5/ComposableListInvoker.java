/*
 * Replays ActivityDetailKt.showSortableList with a stored raw List, view model, title, click
 * callback and two-argument item callback. On invocation the composer comes from the first
 * argument. Flags are changedFlags with bit zero set, passed through d0.T0_2.a.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableListInvoker implements Function2 {
    /**
     * A raw List, so its element type is not checked here. It is passed by reference, so changes
     * its owner makes to it show up in the next replay.
     */
    public final List items;
    public final RecurringViewModel viewModel;
    public final String title;
    public final Function0 onClickAction;
    public final Function2 onItemAction;
    public final int changedFlags;

    public ComposableListInvoker(List items, RecurringViewModel viewModel, String title, Function0 onClickAction, Function2 onItemAction, int changedFlags) {
        this.items = items;
        this.viewModel = viewModel;
        this.title = title;
        this.onClickAction = onClickAction;
        this.onItemAction = onItemAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).getClass();
        int updatedFlags = d0.T0_2.a(changedFlags | 1);
        Function0 onClick = onClickAction;
        Function2 onItem = onItemAction;
        ActivityDetailKt.showSortableList(items, viewModel, title, onClick, onItem, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
