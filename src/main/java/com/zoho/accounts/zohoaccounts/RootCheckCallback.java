/*
 * Answers the rooted-device warning dialog: proceeding resumes the owner's flow with the stored
 * context and listener.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import app.accounts.AuthError;
import app.accounts.RequestCallback;
import dialog.DialogCallback;

public final class RootCheckCallback implements DialogCallback {

    public final AccountsClient owner;

    public final Context context;

    public final RequestCallback listener;

    public RootCheckCallback(AccountsClient owner, Context context, RequestCallback listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onProceed() {
        owner.continueWithCallback(context, listener);
    }

    @Override
    public final void onDecline() {
        // Decline reports to the static activeCallback, not the stored listener, and does nothing
        // when none is set.
        RequestCallback callback = AccountsClient.activeCallback;
        if(callback != null) callback.onError(AuthError.rooted_device);
    }
}
