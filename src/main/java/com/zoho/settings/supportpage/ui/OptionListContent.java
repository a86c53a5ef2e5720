/*
 * Composable body that lays out one selectable row per string in items, in list order, with the
 * shared selectedIndex state deciding which row is marked selected. Each row gets a remembered
 * AssignIntAction, built from its index and that state, as its click handler, and an
 * OptionItemContent with the same index, text and state as its content. A row's selected flag and
 * its label styling therefore both follow the single state value.
 */
package com.zoho.settings.supportpage.ui;

import selection.SelectableItem;

import runtime.Composer;
import runtime.MutableState2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import support.attachments.AssignIntAction;

import app.compose.lambda.ComposeLambdas;

public final class OptionListContent implements Function2 {
    public final List<String> items;
    public final MutableState2<Integer> selectedIndex;

    public OptionListContent(List<String> list, MutableState2<Integer> mutableState2) {
        this.items = list;
        this.selectedIndex = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.isSkipping()) {
            int i = 0;
            for (String item : this.items) {
                int next = i + 1;
                // Guards the running index: if the counter wrapped past Integer.MAX_VALUE it would
                // turn negative, and throwIndexOverflow stops the loop there.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                androidx.compose.ui.g_2.a_2 base = androidx.compose.ui.g_2.a_2.a;
                float top;
                // Top and bottom both use 6, while the other two float arguments stay 0.
                float bottom = top = 6;
                androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.f_2.j(base, 0.0F, top, 0.0F, bottom, 5);
                MutableState2<Integer> selected = this.selectedIndex;
                // Example: for items A, B and C with the state holding 1, only B is marked
                // selected, since only i == 1 matches.
                boolean isSelected = ((Number) selected.getValue()).intValue() == i;
                composer.startReplaceGroup(1022377898);
                // Only the index is compared for change, so a row keeps its cached handler while i
                // stays the same, and the state object the handler captured is never compared.
                boolean changed = composer.changedInt(i);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.ComposerEmpty.Empty) {
                    remembered = new AssignIntAction(i, selected);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SelectableItem.render(isSelected, onClick, modifier, false, ComposeLambdas.create(2046843050, new OptionItemContent(i, item, selected), composer), null, null, 0L, 0L, composer,
                        24960, 488);
                i = next;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
