/*
 * Wraps an auth listener so the handler always processes data first, and then the next listener,
 * if there is one, gets the same success or failure.
 */
package com.zoho.accounts.zohoaccounts;

public final class ChainedCallback implements AccountsManager.AuthListener {

    public final UserHandler handler;

    public final ZohoUser data;

    public final AccountsManager.AuthListener next;

    public ChainedCallback(UserHandler handler, ZohoUser data, AccountsManager.AuthListener next) {
        this.handler = handler;
        this.data = data;
        this.next = next;
    }

    @Override
    public final void onSuccess() {
        // Both branches run the handler first, and a null next simply ends the chain.
        if(next != null) {
            handler.handle(data);
            next.onSuccess();
        }
        else handler.handle(data);
    }

    @Override
    public final void onFailure() {
        handler.handle(data);
        if(next != null) next.onFailure();
    }
}
