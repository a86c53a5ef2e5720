/*
 * Composable body that shows the current value of a shared string state as 16sp text in a resource
 * colour and the app font family, with a new NoOpCallback made on each run. Its body matches
 * TitleTextA and TitleTextC, so a change to one title's look does not reach the others. It skips
 * drawing when inputs are unchanged and the composer is skipping.
 */
package com.zoho.settings.supportpage.ui;

import widgets.Text2;

import app.density.TextUnits;

import runtime.Composer;
import runtime.MutableState2;

import fonts.NoOpCallback;
import fonts.TextStyleDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppFonts;

import resources.ColorResources;

public final class TitleTextB implements Function2 {
    public final MutableState2<String> title;

    public TitleTextB(MutableState2<String> mutableState2) {
        this.title = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.isSkipping()) {
            String value = this.title.getValue();
            long fontSize = TextUnits.sp(16);
            long color = ColorResources.color(2131099677, composer);
            TextStyleDefaults fontFamily = AppFonts.family;
            Text2.render(value, null, color, fontSize, new NoOpCallback(0), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                    130978);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
