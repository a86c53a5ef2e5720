/*
 * Composable body that draws the support screen's contact section, passing the held navigation
 * controller through to SupportScreen.ContactSection with zero change flags. When the caller
 * reports unchanged inputs and the composer is skipping, it skips the section and leaves the
 * earlier output in place.
 */
package com.zoho.settings.supportpage.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SupportScreenContent implements Function2 {
    public final SupportScreen screen;
    public final NavHostController state;

    public SupportScreenContent(SupportScreen supportScreen, NavHostController screenNavigator) {
        this.screen = supportScreen;
        this.state = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.getSkipping()) {
            this.screen.ContactSection(this.state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
