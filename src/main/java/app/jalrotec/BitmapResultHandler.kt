/*
 * Scales the finished bitmap with the view model's scale factor, stores it on the shared
 * SignUtils2 instance, then closes the activity with RESULT_OK. No Intent data is attached, so the
 * caller reads the bitmap from that instance.
 */
package app.jalrotec

import android.app.Activity
import android.graphics.Bitmap
import com.zoho.sign.sdk.extension.scaleBitmapToMaxSize
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity
import com.zoho.sign.sdk.util.SignUtils2

class BitmapResultHandler(private val activity: ZSSDKJalroTecActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        SignUtils2.getInstance().bitmap = scaleBitmapToMaxSize(bitmap, activity.viewModel.scaleFactor)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
