// Stand-in for uCrop's UCropFragment and UCropFragmentCallback (com.yalantis:ucrop 2.2.5 and later,
// not served by Maven Central, which has 2.2.0 without a fragment). Built on the served 2.2.0 crop
// view: shows the source image under the crop frame and saves the framed area to the output Uri.
// Only the members the credential crop screen calls.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView

interface UCropFragmentCallback {
    fun loadingProgress(showLoader: Boolean)

    fun onCropFinish(result: UCropFragment.UCropResult)
}

class UCropFragment : Fragment() {

    /** The outcome of a crop: RESULT_OK with the output Uri, or UCrop.RESULT_ERROR with the error. */
    class UCropResult(@JvmField val mResultCode: Int, @JvmField val mResultData: Intent)

    private var callback: UCropFragmentCallback? = null
    lateinit var cropView: UCropView
        private set

    fun setCallback(callback: UCropFragmentCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        cropView = UCropView(requireContext(), null)
        val x = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        val ratio = if (x > 0f && y > 0f) x / y else 0f
        cropView.cropImageView.setTargetAspectRatio(ratio)
        cropView.overlayView.setTargetAspectRatio(ratio)
        try {
            cropView.cropImageView.setImageUri(
                requireNotNull(BundleCompat.getParcelable(args, UCrop.EXTRA_INPUT_URI, Uri::class.java)),
                requireNotNull(BundleCompat.getParcelable(args, UCrop.EXTRA_OUTPUT_URI, Uri::class.java)),
            )
        } catch (e: Exception) {
            callback?.onCropFinish(UCropResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e)))
        }
        return cropView
    }

    /** Crops the framed area and writes it to the output Uri; the callback gets the result. */
    fun cropAndSaveImage() {
        callback?.loadingProgress(true)
        cropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 90, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                callback?.loadingProgress(false)
                callback?.onCropFinish(UCropResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)))
            }

            override fun onCropFailure(t: Throwable) {
                callback?.loadingProgress(false)
                callback?.onCropFinish(UCropResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, t)))
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) = UCropFragment().apply { arguments = bundle }
    }
}
