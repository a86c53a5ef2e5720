/*
 * Composes the manage-signers screen for an ExtendSignExpiryActivity. Each run remembers a
 * navigator and reads the activity's SignersViewModel, contract API name and amendment id. It
 * builds three callbacks, for finish, success and cancel, each wrapping the activity. Each
 * callback is cached in its own composer group and rebuilt only when the activity instance changes
 * or its slot is empty, so the screen gets the same callback objects across passes otherwise. All
 * of these values go to manageSignersScreen in a single call.
 */
package com.zoho.contract.activity.manageSigners.ui;

import navigation.FetchPairContinuation;
import navigation.ScreenNavigator;

import navigationui.DownloadHelper;

import com.zoho.contract.activity.manageSigners.signerComposableComponents.ManageSignersComposables;

import app.contract.viewmodel.SignersViewModel;

import app.signers.actions.ExtendCancelAction;
import app.signers.actions.ExtendSuccessAction;
import app.signers.actions.FinishExtendAction;

import composition.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtendSignExpiryContent implements Function2 {

    public final ExtendSignExpiryActivity activity;

    public ExtendSignExpiryContent(ExtendSignExpiryActivity extendSignExpiryActivity) {
        this.activity = extendSignExpiryActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // Skipping happens only when the low two bits of flags are 2 and shouldSkip returns true;
        // any other combination runs the full body.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.shouldSkip()) {
            ScreenNavigator navigator = DownloadHelper.rememberNavigator(new FetchPairContinuation[0], composer);
            SignersViewModel signersViewModel = (SignersViewModel) this.activity.viewModel.getValue();
            String contractApiName = this.activity.contractApiName;
            String amendmentId = this.activity.amendmentId;
            // Each start/end group pair wraps exactly one remembered callback. The three pairs use
            // distinct keys and keep a fixed order on every pass.
            composer.startGroup(-478604139);
            boolean changed = composer.changedInstance(this.activity);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.EMPTY) {
                rememberedValue = new FinishExtendAction(this.activity);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onFinish = (Function0) rememberedValue;
            composer.endGroup();
            composer.startGroup(-478599346);
            boolean successChanged = composer.changedInstance(this.activity);
            Object successValue = composer.rememberedValue();
            if (successChanged || successValue == Composer.Companion.EMPTY) {
                successValue = new ExtendSuccessAction(this.activity);
                composer.updateRememberedValue(successValue);
            }
            Function0 onSuccess = (Function0) successValue;
            composer.endGroup();
            composer.startGroup(-478594868);
            boolean cancelChanged = composer.changedInstance(this.activity);
            Object cancelValue = composer.rememberedValue();
            if (cancelChanged || cancelValue == Composer.Companion.EMPTY) {
                cancelValue = new ExtendCancelAction(this.activity);
                composer.updateRememberedValue(cancelValue);
            }
            Function0 onCancel = (Function0) cancelValue;
            composer.endGroup();
            // The navigator is the one remembered at the top of this body, and the three callbacks
            // are the cached instances chosen above.
            ManageSignersComposables.manageSignersScreen(signersViewModel, navigator, contractApiName, amendmentId, onFinish, onSuccess, onCancel, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
