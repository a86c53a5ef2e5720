// Stand-in for the accounts SDK's photo loading task (accounts.FetchRequestContinuation): fetches the
// user's profile off the main thread, then loads the photo with it.
package accounts

import android.content.Context
import android.os.AsyncTask
import app.photo.PhotoCallbacks
import com.zoho.accounts.zohoaccounts.ZohoUser
import network.ApiResponse2

@Suppress("DEPRECATION")
class FetchRequestContinuation(
    private val user: ZohoUser,
    private val context: Context,
    private val token: String?,
    private val listener: PhotoCallbacks.PhotoLoadListener,
) : AsyncTask<Void, Void, ApiResponse2>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): ApiResponse2 = user.fetchProfile(context, token)

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: ApiResponse2) {
        user.updatePhoto(context, token, result, listener)
    }
}
