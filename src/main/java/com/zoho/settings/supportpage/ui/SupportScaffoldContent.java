/*
 * Composable body that sets up navigation for the support page. It remembers a NavHostController,
 * builds a SupportNavGraph from the screen and that controller, and starts a NavHost on the
 * "supportScreen" route with the graph as its builder function. The graph object is cached and
 * rebuilt only when the screen or the controller changes.
 */
package com.zoho.settings.supportpage.ui;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import support.attachments.SupportNavGraph;

public final class SupportScaffoldContent implements Function2 {
    public final SupportScreen screen;

    public SupportScaffoldContent(SupportScreen supportScreen) {
        this.screen = supportScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.getSkipping()) {
            // rememberNavController keeps the same controller across recompositions, so the
            // graph's cache key changes only when the screen does.
            NavHostController navigator = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            composer.startReplaceGroup(-739551401);
            SupportScreen supportScreen = this.screen;
            // The non-short-circuit | makes both changed calls run every time, so each input's
            // slot is checked and recorded even when the first already reports a change.
            boolean changed = composer.changed(supportScreen) | composer.changed(navigator);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SupportNavGraph(supportScreen, navigator);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The nulls take NavHost's defaults (default mask bits 2-8).
            NavHostKt.NavHost(navigator, "supportScreen", null, null, null, null, null, null, null, (Function1) remembered, composer, 48, 508);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
