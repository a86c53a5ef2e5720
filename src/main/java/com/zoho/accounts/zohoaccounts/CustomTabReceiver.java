/*
 * Handles broadcasts from the custom tab, choosing its job by the boolean extra "feedback". With
 * it, the running ChromeTabActivity is marked for user feedback and brought back to the front.
 * Without it, the data-centre choice is toggled and ChromeTabActivity is relaunched.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.accounts.AuthError;

public class CustomTabReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, ChromeTabActivity.class);
        boolean feedback = intent.getBooleanExtra("feedback", false);
        if(feedback) {
            // The cast fails if the manager is not an AccountsClient. If no activity is running,
            // the feedback request is dropped without notice.
            AccountsClient client = (AccountsClient) AccountsManager.getInstance(context);
            ChromeTabActivity ctf = client.chromeTabActivity;
            if(ctf != null) {
                ctf.authError = AuthError.user_feedback;
                ctf.feedbackRequested = true;
                Intent feedbackIntent = new Intent(ctf.getApplicationContext(), ChromeTabActivity.class);
                int flags = Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                feedbackIntent.setFlags(flags);
                ctf.startActivity(feedbackIntent);
            }
        } else {
            // XOR with true flips the flag, so each tap alternates between the two domains.
            AccountsSettings.INSTANCE.chinaDomain ^= true;
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            serviceIntent.setFlags(flags);
            if(!(context instanceof Activity))
                serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(serviceIntent);
        }

    }
}
