package com.zoho.settings.supportpage.ui;

import navigation.ScreenNavigator;
import navigation.FetchPairContinuation;

import navhost.ErrorCallback;
import navhost.DownloadHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import support.attachments.SupportNavGraph;

public final class SupportScaffoldContent implements Function2 {
    public final SupportScreen screen;

    public SupportScaffoldContent(SupportScreen supportScreen) {
        this.screen = supportScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.isSkipping()) {
            // The navigator is created before the graph builder because the builder is keyed on
            // it.
            ScreenNavigator navigator = DownloadHelper.rememberNavigator(new FetchPairContinuation[0], composer);
            composer.startReplaceGroup(-739551401);
            SupportScreen supportScreen = this.screen;
            // Bitwise OR makes both changed() calls run on every pass. A short-circuit would skip
            // one of them and misalign the remembered slots.
            boolean changed = composer.changed(supportScreen) | composer.changed(navigator);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.ComposerEmpty.Empty) {
                remembered = new SupportNavGraph(supportScreen, navigator);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ErrorCallback.host(navigator, "supportScreen", null, null, null, null, null, null, null, null, (Function1) remembered, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
