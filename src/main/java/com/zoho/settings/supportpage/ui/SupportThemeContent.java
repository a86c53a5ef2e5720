/*
 * Composable body that draws a card built from SupportComposables.attachmentInfoContent, with an
 * ActionButtonContent wrapped as a composable lambda and with button colours from ButtonDefaults,
 * the first of which comes from a colour resource. The held navigator passes straight into the
 * action button, whose remembered click action is built from it.
 */
package com.zoho.settings.supportpage.ui;

import navigation.ScreenNavigator;

import widgets.Card;
import widgets.ButtonColors;
import widgets.ButtonDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.ComposeLambdas;

import runtime.Composer;

import support.attachments.SupportComposables;

import resources.ColorResources;

public final class SupportThemeContent implements Function2 {
    /**
     * Navigator handed unchanged to each ActionButtonContent that this body creates.
     */
    public final ScreenNavigator state;

    public SupportThemeContent(ScreenNavigator screenNavigator) {
        this.state = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.isSkipping()) {
            ButtonColors colors = ButtonDefaults.colors(ColorResources.color(2131099835, composer), 0L, 0L, 0L, composer, 30);
            Card.render(SupportComposables.attachmentInfoContent, null, ComposeLambdas.create(-1006705737, new ActionButtonContent(this.state), composer), null, 0.0F, null, colors, composer, 390, 186);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
