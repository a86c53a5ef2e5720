/*
 * Hosts the add-signers navigation graph in a composition for an AddOrEditSigners activity. Each
 * run remembers a ScreenNavigator and builds the start route from an AddSignersHome screen. It
 * then reuses or rebuilds a SignersNavGraph builder tied to the activity and that navigator, and
 * passes the route and builder to showNavHost.
 */
package com.zoho.contract.activity.manageSigners.ui;

import navigation.FetchPairContinuation;
import navigation.ScreenNavigator;

import navigationui.DownloadHelper;
import navigationui.ErrorCallback;

import com.zoho.contract.navigation.signNavigation.Screen;

import app.signers.actions.SignersNavGraph;

import composition.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddSignersContent implements Function2 {

    public final AddOrEditSigners activity;

    public AddSignersContent(AddOrEditSigners addOrEditSigners) {
        this.activity = addOrEditSigners;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // The body runs unless the low two bits of flags equal 2 and the composer also reports
        // that it may skip; in that case only skipToGroupEnd is called.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.shouldSkip()) {
            ScreenNavigator navigator = DownloadHelper.rememberNavigator(new FetchPairContinuation[0], composer);
            String route = new Screen.AddSignersHome(-1).createRoute();
            composer.startGroup(1477920619);
            AddOrEditSigners addOrEditSigners = this.activity;
            // Non-short-circuit | makes both changedInstance calls run on every pass. A new
            // builder is made when either object differs or nothing is stored yet.
            boolean changed = composer.changedInstance(addOrEditSigners) | composer.changedInstance(navigator);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.EMPTY) {
                rememberedValue = new SignersNavGraph(addOrEditSigners, navigator);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 builder = (Function1) rememberedValue;
            composer.endGroup();
            ErrorCallback.showNavHost(navigator, route, null, null, null, null, null, null, null, null, builder, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
