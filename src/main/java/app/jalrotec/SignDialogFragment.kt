/*
 * onViewCreated places a UCropFragment in the crop container, reading from the source uri argument
 * and writing to a new cache file. Save makes this fragment the crop callback and starts the crop.
 * Progress then arrives in loadingProgress and the result in onCropFinish, which loads the file on
 * the IO dispatcher or shows the error as a toast.
 */
package app.jalrotec

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding2.CropDialogBinding
import app.bitmap.callbacks.BitmapLoadedCallback
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.zoho.sign.sdk.extension.showCustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Crops a picked or captured image for a signature, initial or stamp. The crop view runs in a
 * child fragment; on save the framed area is written to the cache, clipped to a circle when the
 * circle button is checked, scaled, and handed to the host's [BitmapLoadedCallback].
 */
class SignDialogFragment : Fragment(), UCropFragmentCallback {

    /** What the image is cropped for, with the longer side of the result in pixels. */
    enum class CropType(val cropSize: Int) {
        SIGNATURE(1999),
        INITIAL(1999),
        STAMP(1999),
    }

    lateinit var binding: CropDialogBinding
    /**
     * Read from the arguments in onCreate; a missing or other-typed value falls back to SIGNATURE.
     */
    lateinit var cropFor: CropType
    var cropFragment: UCropFragment? = null
    var bitmapLoadedCallback: BitmapLoadedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement BitmapLoadedCallback.
        bitmapLoadedCallback = context as? BitmapLoadedCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, which restores child fragments after recreation, so
        // their attachment is reported too.
        childFragmentManager.addFragmentOnAttachListener(CropFragmentListener(this))
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        cropFor = requireArguments().getSerializable("arg_crop_for") as? CropType ?: CropType.SIGNATURE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CropDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the crop fragment, so it is added
        // only on first creation.
        if (savedInstanceState == null) {
            val source = requireArguments().getString("arg_source_uri").orEmpty().toUri()
            // The timestamp in the name gives each crop its own output file in the cache
            // directory.
            val output = Uri.fromFile(File(requireContext().cacheDir, "cropped_${System.currentTimeMillis()}.png"))
            val args = Bundle().apply {
                putParcelable(UCrop.EXTRA_INPUT_URI, source)
                putParcelable(UCrop.EXTRA_OUTPUT_URI, output)
            }
            // commitNow adds the crop fragment synchronously, before the buttons below are wired.
            childFragmentManager.beginTransaction()
                .replace(binding.cropContainer.id, UCropFragment.newInstance(args), "sign_sdk_ucrop_fragment")
                .commitNow()
        }
        binding.squareButton.setOnClickListener(ToggleClickListener(this))
        binding.circleButton.setOnClickListener { setToggled(true) }
        binding.cancelButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.saveButton.setOnClickListener {
            // Nothing happens while no crop fragment is held.
            cropFragment?.let {
                it.setCallback(this)
                it.cropAndSaveImage()
            }
        }
    }

    /** Checks the circle (true) or square (false) button and shows the matching crop frame. */
    fun setToggled(circle: Boolean) {
        binding.toggleGroup.check(if (circle) binding.circleButton.id else binding.squareButton.id)
        // Only the overlay's circular dimming changes; with no crop view the calls are skipped.
        cropFragment?.cropView?.overlayView?.setCircleDimmedLayer(circle)
        cropFragment?.cropView?.overlayView?.invalidate()
    }

    override fun loadingProgress(showLoader: Boolean) {
        // Save stays disabled while the crop fragment works, so a second crop cannot start
        // meanwhile.
        binding.saveButton.isEnabled = !showLoader
    }

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        if (result.mResultCode == Activity.RESULT_OK) {
            val loader = CircularImageLoader(UCrop.getOutput(result.mResultData), requireContext().applicationContext, this)
            // Launched in the view's lifecycle scope, so the job is cancelled when the view is
            // destroyed; the loader holds the application context, not the fragment's.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { loader.load() }
        } else {
            showCustomToast(requireContext(), UCrop.getError(result.mResultData)?.message.orEmpty())
        }
    }
}
