/*
 * Holds process-wide login and server settings in one mutable singleton with public fields.
 * CustomTabReceiver flips chinaDomain, and CustomTabHelper reads it to pick the switch button.
 */
package com.zoho.accounts.zohoaccounts;

import android.net.Uri;

import java.util.Map;

public final class AccountsSettings {

    public static final AccountsSettings INSTANCE = new AccountsSettings();

    public boolean chinaDomain = false;

    public boolean loggedIn = false;

    public boolean customTabsEnabled = false;

    public String redirectUri;

    public String refreshToken;

    public String token;

    public String scope;

    public String displayName;

    public String defaultUrl;

    public Map<String, String> extraParams;

    public String accountName;

    public String email;

    public int errorCode = -2;

    public boolean pendingLogin = false;

    public final String getAccountsUrl() {
        // When chinaDomain is set, the fixed China host is returned. Otherwise defaultUrl is
        // returned as is, which is null until something assigns it.
        return chinaDomain ? Uri.parse("https://accounts.zoho.com.cn").toString() : defaultUrl;
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
