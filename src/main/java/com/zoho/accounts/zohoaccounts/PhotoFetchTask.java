/*
 * Fetches a user's profile photo in two stages. The token for target is fetched on a worker
 * thread, and then onPostExecute either records a failure or starts the photo fetch with that
 * token, reporting through resultCallback.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.os.AsyncTask;

import app.accounts.DeviceUtilsKt;
import accounts.FetchRequestContinuation;
import app.screen.spec.IamToken;
import app.photo.PhotoCallbacks;
import app.photo.PhotoError;

public final class PhotoFetchTask extends AsyncTask<Void, Void, IamToken> {

    public final ZohoUser callback;

    public final Context context;

    public final ZohoUser target;

    public final PhotoCallbacks.PhotoLoadListener resultCallback;

    public PhotoFetchTask(ZohoUser callback, Context context, ZohoUser target, PhotoCallbacks.PhotoLoadListener listener) {
        this.callback = callback;
        this.context = context;
        this.target = target;
        resultCallback = listener;
    }

    @Override
    public final IamToken doInBackground(Void... params) {
        return AccountsClient.factory.getInstance(context).getToken(target);
    }

    @Override
    public final void onPostExecute(IamToken result) {
        super.onPostExecute(result);
        // A null token, or one whose account is no longer known, counts as failure. The possibly
        // null token is still handed to setPendingPhotoInfo.
        if(result == null || !AccountsManager2.getInstance(context).hasAccount(result)) {
            callback.setPendingPhotoInfo(result);
            resultCallback.onPhotoFailed(PhotoError.PHOTO_FETCH_FAILED);
        } else {
            boolean mainThread = DeviceUtilsKt.isMainThread();
            String token = result.getToken();
            // AsyncTask runs onPostExecute on the main thread, so this is the usual branch and it
            // moves the network work to another task. The return skips the direct fetch below.
            if(mainThread) {
                new FetchRequestContinuation(callback, context, token, resultCallback).execute(new Void[0]);
                return;
            }
            callback.updatePhoto(context, token, callback.fetchProfile(context, token), resultCallback);
        }
    }
}
