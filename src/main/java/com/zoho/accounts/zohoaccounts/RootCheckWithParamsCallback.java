/*
 * Answers the rooted-device warning dialog for the flow that carries an activity, an
 * AnnotationPoint and extra parameters. Proceeding hands all three back to the owner unchanged.
 */
package com.zoho.accounts.zohoaccounts;

import auth.AnnotationPoint;
import app.accounts.AuthError;
import app.accounts.RequestCallback;
import dialog.DialogCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class RootCheckWithParamsCallback implements DialogCallback {

    public final AccountsClient owner;

    public final AppCompatActivity request;

    public final AnnotationPoint task;

    public final HashMap<String, String> parameters;

    public RootCheckWithParamsCallback(AccountsClient owner, AppCompatActivity request, AnnotationPoint task, HashMap<String, String> parameters) {
        this.owner = owner;
        this.request = request;
        this.task = task;
        this.parameters = parameters;
    }

    @Override
    public final void onProceed() {
        owner.continueWithParams(request, task, parameters);

    }

    @Override
    public final void onDecline() {
        // Decline ignores the stored activity, task and parameters. It reports rooted_device only
        // to the static activeCallback, and only if one is set.
        RequestCallback callback = AccountsClient.activeCallback;
        if(callback != null) callback.onError(AuthError.rooted_device);
    }
}
