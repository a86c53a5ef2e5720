/*
 * Composable body that renders an icon button whose click action is a ControllerCallAction
 * wrapping the held NavHostController. The action is cached in the composer's remembered slot and
 * rebuilt only when the controller instance changes, so recompositions hand IconButton the same
 * lambda object. When the caller reports unchanged inputs and the composer is skipping, the whole
 * body is skipped and the earlier output stays.
 */
package com.zoho.settings.supportpage.ui;

import androidx.navigation.NavHostController;

import androidx.compose.material3.IconButtonKt;

import support.attachments.ControllerCallAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import support.attachments.SupportComposables;

public final class ActionButtonContent implements Function2 {
    public final NavHostController state;

    public ActionButtonContent(NavHostController screenNavigator) {
        this.state = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1530669942);
            NavHostController navigator = this.state;
            boolean changed = composer.changed(navigator);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ControllerCallAction(navigator);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The default mask 30 sets bits 1 to 4, so the null and false arguments in those
            // positions take IconButton's defaults, and the icon content comes from
            // SupportComposables.
            IconButtonKt.IconButton((Function0) remembered, null, false, null, null, SupportComposables.INSTANCE.getIconLabelContent(), composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
