package com.zoho.settings.supportpage.ui;

import navigation.ScreenNavigator;

import widgets.ButtonComposable;

import app.edgetoedge.EdgeToEdgeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import support.attachments.SupportComposables;

/**
 * Button content for the support card. Its click action is built from the navigator.
 */
public final class ActionButtonContent implements Function2 {
    public final ScreenNavigator state;

    public ActionButtonContent(ScreenNavigator screenNavigator) {
        this.state = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.isSkipping()) {
            composer.startReplaceGroup(-1530669942);
            ScreenNavigator navigator = this.state;
            // changed() runs on every pass so the remembered slot stays in step. The action is
            // rebuilt only for a different navigator or on first composition.
            boolean changed = composer.changed(navigator);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.ComposerEmpty.Empty) {
                remembered = new EdgeToEdgeAction(navigator, 1);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ButtonComposable.render((Function0) remembered, null, false, null, null, SupportComposables.iconLabelContent, composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
