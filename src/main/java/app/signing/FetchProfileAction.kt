/*
 * Loads the user's profile through the owner's repository on the IO dispatcher and reports the
 * outcome on the owner's networkState under the "profile_details" tag.
 */
package app.signing

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class FetchProfileAction(public val owner: FieldEditViewModel) {
  public suspend fun execute() {
    val networkHandler = owner.repository
    // A failed profile request surfaces as ZSSDKFailureException rather than a Failure response.
    try {
      val wrapper = withContext(Dispatchers.IO) {
        networkHandler.fetchUserProfileDetails()
      }
      // This runs after withContext returns, so setValue happens on the caller's dispatcher rather
      // than on IO.
      owner.networkState.setValue(NetworkState.success(wrapper!!.getMessage(), "profile_details"))
    } catch (e: ZSSDKFailureException) {
      owner.networkState.setValue(NetworkState.error(e, "profile_details"))
    }
  }
}
