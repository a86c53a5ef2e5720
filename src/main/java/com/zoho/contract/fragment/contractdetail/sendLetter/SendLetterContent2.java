/*
 * Hosts the send-letter navigation graph in a composition, starting at the fixed route
 * send_letter. The constructor captures a navigator, the SendLetterInEmail owner and the letter's
 * mode, title, position, subject and body. invoke caches a SendLetterNavGraph builder made from
 * all seven values and hands it, with the navigator, to showNavHost.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter;

import navigation.ScreenNavigator;

import navigationui.ErrorCallback;

import app.contract.sendletter.SendLetterNavGraph;

import composition.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SendLetterContent2 implements Function2 {

    public final ScreenNavigator navController;
    public final SendLetterInEmail sendLetterInEmail;
    public final int mode;
    public final String title;
    public final int position;
    public final String subject;
    public final String body;

    public SendLetterContent2(ScreenNavigator screenNavigator, SendLetterInEmail sendLetterInEmail, int mode, String title, int position, String subject, String body) {
        this.navController = screenNavigator;
        this.sendLetterInEmail = sendLetterInEmail;
        this.mode = mode;
        this.title = title;
        this.position = position;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // Skipping needs both the low flag bits equal to 2 and shouldSkip returning true.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.shouldSkip()) {
            composer.startGroup(-1068502237);
            // All seven values are checked with non-short-circuit |, so every check runs. A change
            // in any of them, for example a new subject string, or an empty slot forces a new
            // builder; otherwise the remembered one is reused.
            boolean changed = composer.changedInstance(this.navController) | composer.changedInstance(this.sendLetterInEmail) | composer.changed(this.mode) | composer.changed(this.title) | composer.changed(this.position) | composer.changed(this.subject) | composer.changed(this.body);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.EMPTY) {
                rememberedValue = new SendLetterNavGraph(this.navController, this.sendLetterInEmail, this.mode, this.title, this.position, this.subject, this.body);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 builder = (Function1) rememberedValue;
            composer.endGroup();
            ErrorCallback.showNavHost(this.navController, "send_letter", null, null, null, null, null, null, null, null, builder, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
