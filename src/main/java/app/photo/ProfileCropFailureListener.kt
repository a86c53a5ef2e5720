/*
 * Reports a failed Coil image request to a ProfileCropActivity.PhotoCallback as PHOTO_FETCH_FAILED
 * with the throwable set as trace. The body matches PhotoCropFailureListener except for the
 * callback type.
 */
package app.photo

import coil.request.ErrorResult
import coil.request.ImageRequest
import com.zoho.accounts.zohoaccounts.ProfileCropActivity

class ProfileCropFailureListener(private val callback:ProfileCropActivity.PhotoCallback):
    ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        val error=PhotoError.PHOTO_FETCH_FAILED
        val trace=result.throwable
        error.setTrace(trace)
        callback.onPhotoFailed(error)
    }
}
