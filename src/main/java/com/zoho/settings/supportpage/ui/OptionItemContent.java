/*
 * Composable label for one option in a list: it renders the option text and styles it by whether
 * this option's index equals the value in the shared selected-index state. A selected option gets
 * a colour from resources and bold weight, while the others get an unspecified colour and normal
 * weight. The 18sp size, the 0.1em letter spacing and the app font family are the same for every
 * option.
 */
package com.zoho.settings.supportpage.ui;

import app.density.TextUnits;

import widgets.Text2;

import runtime.Composer;
import runtime.MutableState2;
import runtime.State2;

import fonts.FontWeightHolder;
import fonts.TextStyleDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.ColorUtils;

import styles.KeyboardOptionsParams;

import theme.AppFonts;

import resources.ColorResources;

public final class OptionItemContent implements Function2 {
    public final int index;
    public final MutableState2<Integer> selectedIndex;
    public final String text;

    public OptionItemContent(int index, String str, MutableState2<Integer> mutableState2) {
        this.index = index;
        this.text = str;
        this.selectedIndex = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The group wraps only the colour lookup, because its composer call happens in just
            // one branch of the conditional.
            composer.startReplaceGroup(898285109);
            State2<Integer> selected = this.selectedIndex;
            int intValue = ((Number) selected.getValue()).intValue();
            int index = this.index;
            // Example: with the state holding 2, the item built with index 2 gets the resource
            // colour and bold weight, while the item with index 0 gets ColorUtils.unspecified and
            // normal weight.
            long color = intValue == index ? ColorResources.color(2131099795, composer) : ColorUtils.unspecified;
            composer.endReplaceGroup();
            FontWeightHolder weight = ((Number) selected.getValue()).intValue() == index ? FontWeightHolder.Bold : FontWeightHolder.Normal;
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.d_2.a();
            KeyboardOptionsParams style = new KeyboardOptionsParams(color, TextUnits.sp(18), null, null, null, 0L, 0, 0L, 16777212);
            long letterSpacing = TextUnits.em(0.1);
            TextStyleDefaults fontFamily = AppFonts.family;
            Text2.render(this.text, modifier, 0L, 0L, null, weight, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, style, composer, 12582960, 0, 65308);
        }
        return Unit.INSTANCE;
    }
}
