package com.zoho.sign.sdk.profile.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri

import base.BaseActivity

import app.bitmap.callbacks.BitmapLoadedCallback
import app.bitmap.callbacks.BitmapReadyCallback

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.util.SignUtils2

import credential.ChooseTarget
import credential.ChooserAction

import app.binding2.FragmentHolder

import app.jalrotec.EngagementStats
import app.jalrotec.SignDialogFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runs one credential-creation flow, chosen by the "intent_extra_credential_from" extra, and
 * reports back through the result Intent.
 */
class ZSSDKCredentialCreationActivity : BaseActivity(), BitmapReadyCallback, BitmapLoadedCallback {

    private lateinit var binding: FragmentHolder
    private lateinit var credentialFor: ChooseTarget
    private lateinit var credentialFrom: ChooserAction

    private val signUtils: SignUtils2 = SignUtils2.getInstance()

    private var defaultText: String = ""

    /**
     * Holds the URI of the image captured from camera.
     *
     * URI is saved to handle configuration changes
     * (ex: screen rotation during camera capture).
     */
    private lateinit var capturedImageUri: Uri

    /**
     * Every result, OK or cancelled, carries credentialFor so the caller knows which credential
     * the flow was for.
     */
    private fun finishWithCredential(resultCode: Int) {
        val resultData = Intent().apply {
            putExtra("intent_extra_credential_for", credentialFor)
        }
        setResult(resultCode, resultData)
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Callback for the camera permission request.
     *
     * Triggered after user grants or denies the camera permission.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                captureImage()
            } else {
                // A denied permission ends the flow as cancelled rather than re-prompting.
                finishWithCredential(RESULT_CANCELED)
            }
        }

    /**
     * Callback for "Capture Image" flow.
     *
     * Triggered after user captures an image using camera.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isCaptured ->

            // Retrieve previously captured image URI
            val uri = capturedImageUri

            /**
             * Check if user actually captured the image.
             * If user cancels, then the isCaptured returned will be false.
             * So, we check if it's false. If it's not, only then we
             * pass the control over to the crop fragment.
             */
            if (isCaptured) {
                // This is the file URI stored in captureImage, not the content URI that was handed
                // to the camera.
                showCropFragment(uri)
            } else {
                finishWithCredential(RESULT_CANCELED)
            }
        }

    /**
     * Callback for "Pick Image" flow.
     *
     * Triggered when user selects an image from the photo picker.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            /**
             * Check if user actually picked the image.
             * If user cancels, then the uri returned will be null.
             * So, we check if it's null. If it's not, only then we
             * pass the control over to the crop fragment.
             */
            if (uri != null) {
                showCropFragment(uri)
            } else {
                finishWithCredential(RESULT_CANCELED)
            }
        }

    /**
     * Callback for "Draw Signature" flow.
     *
     * Triggered when user leaves the drawing pad.
     */
    private val jalroTecLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            finishWithCredential(result.resultCode)
        }

    /**
     * Creates file, generates URI using FileProvider,
     * and launches camera with the URI.
     */
    private fun captureImage() {

        /**
         * App-specific external cache directory for captured images.
         * FileProvider is required to grant URI access to camera app.
         */
        val storageDir = File(externalCacheDir, "captured")
        // Returns false when the folder already exists, which is expected on later captures.
        storageDir.mkdirs()

        /**
         * Unique timestamp ensures every image has a unique name.
         * Prevents overwriting previous captures.
         */
        val timeStamp = SimpleDateFormat(
            "dd_MM_yyyy_HH_mm_ss",
            Locale.ENGLISH
        ).format(Date())

        /**
         * Creates a temporary file to store captured image.
         */
        val capturedImage = File.createTempFile(timeStamp, ".png", storageDir)
        // The file URI is kept for cropping and state restore; the camera app only ever receives
        // the content URI below.
        val fileUri: Uri = capturedImage.toUri()
        // Must be set before the launch, because takePictureLauncher reads it when the result
        // arrives.
        capturedImageUri = fileUri

        /**
         * FileProvider authority used for content URI,
         * derived from the application's package name.
         **/
        val authority =
            packageName + ".sign.sdk.fileprovider"

        // Throws IllegalArgumentException if the file lies outside the paths configured for this
        // authority.
        val contentUri = FileProvider.getUriForFile(
            this,
            authority,
            fileUri.toFile()
        )
        takePictureLauncher.launch(contentUri)
    }

    /**
     * Launches cropping and saving flow.
     */
    private fun showCropFragment(uri: Uri) {
        // Exhaustive over ChooseTarget, so a new target fails compilation here; STAMP_SCAN and the
        // image targets crop the same way as STAMP.
        val cropFor = when(credentialFor) {
            ChooseTarget.SIGNATURE -> SignDialogFragment.CropType.SIGNATURE
            ChooseTarget.INITIAL -> SignDialogFragment.CropType.INITIAL
            ChooseTarget.STAMP, ChooseTarget.STAMP_SCAN, ChooseTarget.IMAGE, ChooseTarget.READER_PORTRAIT -> SignDialogFragment.CropType.STAMP
        }
        val fragment = SignDialogFragment().apply {
            arguments = Bundle().apply {
                putString("arg_source_uri", uri.toString())
                putSerializable("arg_crop_for", cropFor)
            }
        }

        // Replace keeps a single fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                fragment,
                "sign_sdk_credential_crop_fragment"
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback {
                finish()
            }
        } else {
            onBackPressedDispatcher.addCallback(this) {
                finish()
            }
        }
        binding = FragmentHolder.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * Reads serializable extras from the Intent in a version-safe way.
         *
         * - For Android 13+ (API level 33 and above): intent.getSerializableExtra(key, Class<T>),
         *   which is type safe.
         *
         * - For older Android versions: the deprecated intent.getSerializableExtra(key)
         *   with a safe cast.
         */
        credentialFor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A missing extra falls back to SIGNATURE.
            intent.getSerializableExtra(
                "intent_extra_credential_for",
                ChooseTarget::class.java
            ) ?: ChooseTarget.SIGNATURE
        } else {
            // The safe cast turns a wrong-typed extra into null, which then falls back to
            // SIGNATURE.
            intent.getSerializableExtra("intent_extra_credential_for") as? ChooseTarget ?: ChooseTarget.SIGNATURE
        }

        // A missing extra falls back to DRAW.
        credentialFrom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "intent_extra_credential_from",
                ChooserAction::class.java
            ) ?: ChooserAction.DRAW
        } else {
            intent.getSerializableExtra("intent_extra_credential_from") as? ChooserAction ?: ChooserAction.DRAW
        }

        defaultText = intent.getStringExtra("intent_extra_default_text") ?: ""

        // Flows start only on first creation. After recreation, a pending launcher result is
        // redelivered and the fragment manager restores fragments, so starting again would open a
        // second flow. On restore, the saved capture URI is read back for takePictureLauncher.
        if (savedInstanceState == null) {
            when(credentialFrom) {
                ChooserAction.DRAW -> {
                    val intent = Intent(
                        this,
                        ZSSDKJalroTecActivity::class.java
                    ).also { intent ->
                        intent.putExtra("arg_credential_for", credentialFor)
                    }
                    jalroTecLauncher.launch(intent)
                }
                ChooserAction.FONT -> {
                    val fontPickerFragment = EngagementStats()

                    val args = Bundle().apply {
                        // Every target other than SIGNATURE, stamps included, opens the initial
                        // picker.
                        when(credentialFor) {
                            ChooseTarget.SIGNATURE -> {
                                putSerializable("arg_font_picker_for", EngagementStats.FontPickerFor.SIGNATURE)
                                putString("arg_font_picker_default_text", defaultText)
                            }

                            else -> {
                                // Only the first character is kept, so "Abc" becomes "A"; empty
                                // text stays empty.
                                val initial = if (defaultText.isNotEmpty()) defaultText.first().toString() else ""
                                putSerializable("arg_font_picker_for", EngagementStats.FontPickerFor.INITIAL)
                                putString("arg_font_picker_default_text", initial)
                            }
                        }
                    }

                    fontPickerFragment.arguments = args

                    supportFragmentManager.beginTransaction()
                        .replace(
                            binding.fragmentContainer.id,
                            fontPickerFragment,
                            "font_picker_fragment"
                        )
                        .commit()
                }
                ChooserAction.GALLERY -> pickImageLauncher.launch(PickVisualMediaRequest())
                ChooserAction.CAMERA -> {
                    // With no camera at all, only a dialog is shown and no result is set here.
                    if(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)){
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // The rationale case, after an earlier denial, shows guidance and
                            // cancels instead of asking again.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

                                showCustomToast(
                                    this,
                                    getString(R.string.sign_sdk_camera_guideline)
                                )
                                finishWithCredential(RESULT_CANCELED)
                            } else {
                                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        } else {
                            captureImage()
                        }
                    }
                    else {
                        DialogUtils.showSimpleDialog(
                            message = signUtils.getResourceString(R.string.sign_sdk_device_not_supported_hint),
                            fragmentManager = supportFragmentManager
                        )
                    }
                }
            }
        } else {
            //Retrieve saved URI of the captured image.
            savedInstanceState.getString("saved_state_captured_image_uri")?.toUri()?.let { path ->
                capturedImageUri = path
            }
        }
    }

    /**
     * Saves captured image URI for state restoration.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the camera flow sets this, so other flows save nothing.
        if (::capturedImageUri.isInitialized) {
            outState.putString("saved_state_captured_image_uri", capturedImageUri.toString())
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The bitmap, possibly null, is passed to the caller through signUtils.bitmap, not the
     * result Intent.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        signUtils.bitmap = bitmap
        finishWithCredential(RESULT_OK)
    }

    /**
     * Same hand-off as onBitmapLoaded: store the bitmap, then finish with RESULT_OK.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        signUtils.bitmap = bitmap
        finishWithCredential(RESULT_OK)
    }

    companion object {
        const val defaultResultCode = Activity.RESULT_CANCELED
    }
}
