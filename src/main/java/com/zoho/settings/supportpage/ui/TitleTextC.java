/*
 * Composable body that draws a shared title state's current string at 16sp, using a colour from
 * resources, the app font family and a fresh NoOpCallback on every run. Its body matches
 * TitleTextA and TitleTextB line for line, so a styling change has to be made in each of them to
 * keep them alike. It skips its group when the caller reports no changes and the composer is
 * skipping.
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

public final class TitleTextC implements Function2 {
    public final MutableState2<String> title;

    public TitleTextC(MutableState2<String> mutableState2) {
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
