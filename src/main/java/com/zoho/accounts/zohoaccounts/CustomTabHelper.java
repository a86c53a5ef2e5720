/*
 * Builds the Custom Tabs intent for ChromeTabActivity, bound to a session from the connected tab
 * service, with an optional data-centre switch button. buildCustomTabsIntent calls createSession
 * first. The button's pending intent goes to CustomTabReceiver, whose toggle of
 * AccountsSettings.chinaDomain decides which icon the next build shows.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;

import app.accounts.ServiceConnectionHolder;
import customtabs.TabCallbackWrapper;
import customtabs.TabIntent;
import customtabs.TabServiceConnection;
import customtabs.TabSession;
import tabservice.TabService;

/**
 * CustomTab Activity Helper class, that wraps the build logic
 * to build the custom tab
 */

public final class CustomTabHelper {

    public ChromeTabActivity activity;

    public TabServiceConnection.ConnectedClient callbacks;

    public ChromeTabActivity.MenuAction menuAction;

    public ChromeTabActivity.TabListener tabListener;

    public TabSession session;

    public ServiceConnectionHolder client;

    public int toolbarColor;

    public String title;

    public String url;

    public int buttonMode;

    public final TabIntent buildCustomTabsIntent() {
        TabIntent.Builder ibuilder = new TabIntent.Builder(createSession());
        Intent intent = ibuilder.intent;
        // The value 1 is the Custom Tabs constant for showing the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // ORing in 0xff000000 forces a fully opaque alpha, so 0x3366cc becomes 0xff3366cc and any
        // alpha bits in toolbarColor are overwritten.
        ibuilder.colorParams.toolbarColor = 0xff000000 | toolbarColor;

        // Add the data-centre switch button
        AccountsSettings settings = AccountsSettings.INSTANCE;
        // Only modes 0 and 1 show the button, and only when customTabsEnabled is true. Every other
        // mode gets a plain tab.
        if((buttonMode == 0 || buttonMode == 1) && settings.customTabsEnabled) {
            int drawableId = !settings.chinaDomain ? R.drawable.dc_zoho_uri : R.drawable.dc_zoho_cn;
            Intent dcSwitcherChange = new Intent(activity, CustomTabReceiver.class);
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            dcSwitcherChange.setFlags(flags);
            // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with the same request
            // code 0, so each build carries a fresh one.
            PendingIntent ip = PendingIntent.getBroadcast(activity, 0, dcSwitcherChange, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
            Bundle b = new Bundle();
            b.putInt("android.support.customtabs.customaction.ID", 0);
            b.putParcelable("android.support.customtabs.customaction.ICON", bitmap);
            b.putString("android.support.customtabs.customaction.DESCRIPTION", "DC SWITCH");
            // Broadcast sent when the button is tapped
            b.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", ip);
            intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", b);
            intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        }
        return ibuilder.build();
    }

    public final TabSession createSession() {
        // With no connected service, the cached session is cleared and the builder is handed null.
        if(callbacks == null) session = null;
        else if(session == null) {
            TabCallbackWrapper wrapper = new TabCallbackWrapper(tabListener);
            TabService service = callbacks.service;
            TabSession session = null;
            try {
                // A false reply or a RemoteException leaves the field null, so the next call tries
                // again instead of keeping a failed session. The local here shadows the field,
                // which is why the return below reads the field.
                if(!service.newSession(wrapper)) session = null;
                else session = new TabSession(service, wrapper, callbacks.componentName);
            } catch(RemoteException ex) {
                session = null;
            }
            this.session = session;
        }
        return session;
    }
}
