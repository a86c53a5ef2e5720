/*
 * Lets the user pick one document for a signing request in a bottom sheet: from the device's file
 * picker, from the photo picker, or from the ML Kit document scanner as a PDF. Each path stores
 * the chosen Uri in the view model's fileUri and then calls processSelectedFile. That method
 * checks the extension, the size against pageLimit and connectivity before it shows the
 * selected-file card and enables submit. Request details arrive as fragment arguments and are
 * copied into the view model. The view model's network state is observed so that failures reach
 * the callback and a successful upload closes the sheet.
 */
package app.signing.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.R
import app.binding2.UploadDocumentBinding
import app.dialog3.BaseBottomSheetFragment
import app.dialog3.InputDialogFragment
import app.listener.InputListener
import app.signing.DocumentViewModel2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.longOrZero
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.roundFloatToTwoDecimals
import com.zoho.sign.sdk.extension.showNoNetworkMessage
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.util.sdkUtil
import kotlinx.coroutines.launch
import java.io.File
import java.net.URI
import java.net.URISyntaxException

class ActionFragment : BaseBottomSheetFragment(), InputListener {

    /**
     * Set only in onCreateView when every required view is found, so each use after that goes
     * through a null-safe call.
     */
    private var binding: UploadDocumentBinding? = null
    /**
     * Receives onCancelled from the submit and write-permission paths, and showError when the
     * network state reports FAILED.
     */
    var callback:SigningErrorListener? = null

    /**
     * Provided with this fragment as owner, so fileUri, scale and request stay in the one view
     * model instance for as long as the fragment's ViewModelStore lives.
     */
    internal val viewModel by lazy { ViewModelProvider(this)[DocumentViewModel2::class.java] }


    /**
     * The callback for the write-permission request made by checkWritePermissionAndStart; it sends
     * onCancelled only once the permission is granted.
     */
    private val writePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                callback?.onCancelled()
            }
        }

    /**
     * When read access is granted here, it reruns startDocumentScan, which asks
     * ensureReadPermission again before opening the photo picker.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startDocumentScan()
        }

    /**
     * When read access is granted here, it reruns openFilePicker, so the file picker opens without
     * a second tap.
     */
    private val filePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) openFilePicker()
        }

    /**
     * A photo-picker launcher, started from the gallery option by startDocumentScan; a null Uri
     * means the user backed out and is ignored.
     */
    private val scanLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                viewModel.fileUri = uri
                processSelectedFile()
            }
        }

    /**
     * Handles the ACTION_OPEN_DOCUMENT result; only RESULT_OK with a non-null data Uri is passed
     * on to processSelectedFile.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    viewModel.fileUri = uri
                    processSelectedFile()
                }
            }
        }

    /**
     * Built once per fragment instance, and set to return a PDF in full scanner mode, so
     * documentScanLauncher reads only the pdf part of the result.
     */
    private val scanner = GmsDocumentScanning.getClient(
        GmsDocumentScannerOptions.Builder()
            .apply {
                setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
                setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            }
            .build()
    )

    /**
     * Gives the same scanner instance to other code in the module, so it does not build a second
     * client.
     */
    internal val scannerClient get() = scanner

    /**
     * Receives the scanner's IntentSender result; the scanned PDF's Uri goes through the same
     * processSelectedFile checks as a picked file.
     */
    internal val documentScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val scanningResult = GmsDocumentScanningResult.fromActivityResultIntent(result.data)
                scanningResult?.pdf?.uri?.let { uri ->
                    viewModel.fileUri = uri
                    processSelectedFile()
                }
            }
        }

    /**
     * Returns whether the caller may go ahead right now; on Android 11 (API 30) and above no read
     * permission is requested and the result is always true, and below that the result comes from
     * the rationale helper, with the launcher's callback retrying the action.
     */
    private fun ensureReadPermission(launcher: ActivityResultLauncher<String>): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            requestPermissionWithRationale(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.permission_required),
                getString(R.string.permission_required_to_select_file),
                launcher
            )
        }
    }

    /**
     * On API 30 and above this calls onCancelled at once; below that it calls it right away only
     * if the helper returns true, and otherwise it leaves it to writePermissionLauncher's grant
     * callback.
     */
    internal fun checkWritePermissionAndStart() {
        val access = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            requestPermissionWithRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.permission_required),
                getString(R.string.permission_required_to_export_file),
                writePermissionLauncher
            )
        }
        if (access) {
            callback?.onCancelled()
        }
    }

    private fun openFilePicker() {
        if (ensureReadPermission(filePermissionLauncher)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                // The wildcard type lets EXTRA_MIME_TYPES narrow what can be chosen, to the eleven
                // listed text, office, PDF and image types.
                type = "*/*"
                putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        "text/plain",
                        "text/html",
                        "application/pdf",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword",
                        "application/vnd.sun.xml.writer",
                        "application/vnd.oasis.opendocument.text",
                        "application/rtf",
                        "application/vnd.oasis.opendocument.spreadsheet",
                        "image/jpeg",
                        "image/png"
                    )
                )
            }
            filePickerLauncher.launch(intent)
        }
    }

    private fun startDocumentScan() {
        if (ensureReadPermission(storagePermissionLauncher)) scanLauncher.launch(PickVisualMediaRequest())
    }

    /**
     * Left empty; this sheet has no option rows that report clicks here.
     */
    override fun onOptionClicked(requestCode: Int) {
    }

    override fun isExpandable() = true

    /**
     * Request code 31 is the only input handled: the entered text is passed as the physical owner
     * sign request id for upload, and every other code is ignored.
     */
    override fun onInputEntered(requestCode: Int, value: String, fieldType: String) {
        when (requestCode) {
            31 -> {
                uploadSignedDocument(value)
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Registered before super.onCreate so that restored child fragments are attached too.
        childFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(
                fragmentManager: FragmentManager,
                fragment: Fragment
            ) {
                // Setting the listener routes InputDialogFragment selections to
                // onInputEntered here.
                if (fragment is InputDialogFragment && fragment.isAdded) {
                    fragment.listener = this@ActionFragment
                }
            }
        })

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the root is cast to CoordinatorLayout once all lookups
        // succeed.
        val view = inflater.inflate(R.layout.upload_document, container, false)

        // Every view of the layout has to be present; the first missing one is reported.
        var missingId = R.id.submit_button
        run {
            // Each lookup updates missingId first, so when one returns null, return@run leaves the
            // block with missingId naming the view that failed.
            val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.description_text
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.options_flow
            ViewBindings.findChildViewById<Flow>(view, missingId) ?: return@run
            missingId = R.id.options_divider
            ViewBindings.findChildViewById<MaterialDivider>(view, missingId) ?: return@run
            missingId = R.id.or_text
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.title_text
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.subtitle_text
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.choose_file_card
            val chooseFileCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.choose_file_text
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.selected_file_card
            val selectedFileCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.remove_file_icon
            val removeFileIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.device_option
            val deviceOption = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.device_option_icon
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.device_option_content
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.selected_file_size_text
            val selectedFileSizeText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.selected_file_icon
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.selected_file_name_text
            val selectedFileNameText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.gallery_option
            val galleryOption = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.gallery_option_icon
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.gallery_option_content
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.scan_option
            val scanOption = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.scan_option_icon
            ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.scan_option_content
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.upload_options_layout
            val uploadOptionsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.upload_limit_text
            val uploadLimitText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.container_frame
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run

            // The ids that are only checked, such as the texts, icons, flow, divider and frame,
            // are not kept in the binding; the thirteen views passed below are all this fragment
            // touches.
            val root = view as CoordinatorLayout
            binding = UploadDocumentBinding(
                root, submitButton, closeButton, chooseFileCard,
                selectedFileCard, removeFileIcon, deviceOption, selectedFileSizeText, selectedFileNameText,
                galleryOption, scanOption, uploadOptionsLayout, uploadLimitText
            )
            // Returns from onCreateView itself, so the throw after the run block is reached only
            // when a lookup has failed.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without arguments, and a missing key
        // becomes an empty string.
        viewModel.requestName = requireArguments().getString("request_name", "")

        viewModel.requestId = requireArguments().getString("request_id", "")

        viewModel.actionId = requireArguments().getString("action_id", "")

        viewModel.signerEmail = requireArguments().getString("signerEmail", "")
        viewModel.signerName = requireArguments().getString("signerName", "")

        // Bound to the fragment's lifecycle, so every state the view model posts, including the
        // loading state set by uploadSignedDocument, passes through this when.
        viewModel.networkState.observe(this){state ->
            when(state.status) {
                NetworkStatus.FAILED -> {
                    val errorInfo =  SignUtils2.getErrorText(context,state)
                    callback?.showError(errorInfo)
                }

                NetworkStatus.SUCCESS -> {
                    // Only the physically signed document upload closes the sheet on success;
                    // other successful calls leave it open.
                    if (state.apiName == "upload_physically_signed_owner_document")
                    dismiss()
                }

                else -> {}
            }
        }

        binding?.apply {

            // Swaps the choose-file card for the three source options.
            chooseFileCard.setOnClickListener {
                uploadOptionsLayout.visibility = View.VISIBLE
                chooseFileCard.visibility = View.GONE
            }

            closeButton.setOnClickListener {
                dismiss()
            }

            // Clears the stored Uri and returns the sheet to its starting state with submit
            // disabled, so an earlier choice cannot be submitted.
            removeFileIcon.setOnClickListener {
                viewModel.fileUri = null
                selectedFileCard.visibility = View.GONE
                chooseFileCard.visibility = View.VISIBLE
                submitButton.isEnabled = false
            }

            submitButton.setOnClickListener {
                checkWritePermissionAndStart()
            }

            deviceOption.setOnClickListener {
                openFilePicker()
            }

            galleryOption.setOnClickListener {
                startDocumentScan()
            }

            scanOption.setOnClickListener {
                // The scanner intent is obtained asynchronously, and the scan activity is launched
                // only from the success listener of that task.
                scanner.getStartScanIntent(requireActivity())
                    .addOnSuccessListener { intentSender ->
                        documentScanLauncher.launch(
                            IntentSenderRequest.Builder(intentSender).build()
                        )
                    }
            }


            // pageLimit is shown in the hint and is also the ceiling that processSelectedFile
            // compares the file size in megabytes against.
            uploadLimitText.text =
                getString(R.string.to_upload_please_choose_from_device, viewModel.pageLimit.toString())


        }
    }

    companion object {
        /** The static forms the sheet's click and permission listeners call. */
        @JvmStatic
        fun openFilePicker(fragment: ActionFragment) = fragment.openFilePicker()

        @JvmStatic
        fun startDocumentScan(fragment: ActionFragment) = fragment.startDocumentScan()
    }

    /**
     * The Context is taken here, while the fragment is attached, instead of inside the coroutine.
     */
    private fun uploadSignedDocument(physicalOwnerSignRequestId: String) {
        val loadingMessage = getString(R.string.uploading_signature)
        val context = requireContext()
        // Posting loading with the same api name that the observer checks for SUCCESS means the
        // later success of this call dismisses the sheet.
        viewModel.networkState.value =  NetworkState.loading(loadingMessage, "upload_physically_signed_owner_document")
        viewModel.viewModelScope.launch {
            viewModel.uploadPhysicallySignedDocument(context, physicalOwnerSignRequestId)
        }
    }

    /**
     * The shared checks after any source sets fileUri: first the extension allowlist, then size
     * plus scale against pageLimit, then connectivity. The selected-file card and submit button
     * change only when all three pass, and a failed type or size check clears fileUri.
     */
    internal fun processSelectedFile(){
        val viewModel = viewModel
        val resolver = requireActivity().contentResolver
        // Null when fileUri is null; that leaves request null and fails the extension check below.
        val fileInfo = viewModel.fileUri?.let {
            SignUtils2.getInstance().getFileInfo(resolver, it)
        }
        viewModel.request = fileInfo
        val documentName = viewModel.request?.fileName
        val fileExtension = fileInfo?.fileFormat
        // Compared case-insensitively with fileFormat from getFileInfo, so for example PDF and pdf
        // are both accepted; a null format is rejected.
        val isFileExtensionAllowed = fileExtension != null && (
            fileExtension.equals("pdf", true) || fileExtension.equals("jpg", true) ||
                fileExtension.equals("jpeg", true) || fileExtension.equals("png", true) ||
                fileExtension.equals("doc", true) || fileExtension.equals("msword", true) ||
                fileExtension.equals("txt", true) || fileExtension.equals("tex", true) ||
                fileExtension.equals("docx", true) || fileExtension.equals("zwriter", true) ||
                fileExtension.equals("rtf", true) || fileExtension.equals("html", true) ||
                fileExtension.equals("htm", true) || fileExtension.equals("sxw", true) ||
                fileExtension.equals("odt", true) || fileExtension.equals("xls", true) ||
                fileExtension.equals("xlsx", true) || fileExtension.equals("ods", true)
            )
        if (isFileExtensionAllowed) {
            val fileSizeInBytes = viewModel.fileUri?.let { uri ->
                val fileSize: Int = if (uri.scheme == "content") {
                    val contentResolver = requireActivity().contentResolver
                    val cursor =
                        try {
                            contentResolver.query(
                                uri,
                                arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                                null, null, null
                            )
                        } catch (e: Exception) {
                            null
                        }

                    if (cursor != null && cursor.moveToFirst()) {
                        try {
                            // Index 1 is SIZE because of the order of the projection above; the
                            // cursor is closed even if reading fails.
                            cursor.getInt(1)
                        } finally {
                            cursor.close()
                        }
                    } else 0

                } else if (uri.scheme == "file") {
                    try {
                        File(URI(uri.toString())).length().toInt()
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                        0
                    }
                } else 0
                fileSize
            }
            // Size in megabytes, truncated to whole kilobytes first.
            val finalSize = (fileSizeInBytes!! / (1024)).toFloat() / 1024

            // scale holds the megabytes of the file accepted last, so this check adds that earlier
            // file's size to the new one.
            if (finalSize + viewModel.scale <= viewModel.pageLimit) {
                if (hasWifiOrMobileConnection()) {
                    if (viewModel.request != null) {
                        // scale is reset and then set from request.fileSize, so it holds the size
                        // of this file only.
                        viewModel.scale = 0F
                        viewModel.scale += viewModel.request?.fileSize.longOrZero().bytesToMegabytes()

                        binding?.selectedFileNameText?.text =  documentName

                        val value = viewModel.request?.fileSize.longOrZero().toFloat()
                        // For 1,500,000 bytes, value > 1048576, so the text becomes 1,500,000 /
                        // 1048576 ≈ 1.43 passed through roundFloatToTwoDecimals plus " Mb"; 2048
                        // bytes falls in the Kb branch, and -1 shows "0 Kb".
                        val temp = when {
                            value == -1F -> "0 Kb"
                            value > 1048576 -> (value/1048576).roundFloatToTwoDecimals().toString() + " Mb"
                            value > 1024 -> (value/1024).roundFloatToTwoDecimals().toString() + " Kb"
                            else -> value.roundFloatToTwoDecimals().toString() + " bytes"
                        }
                        binding?.selectedFileSizeText?.text = getString(R.string.maximum_file_size_is, temp)

                        // Hides both the choose card and the source options so that only the
                        // selected-file card remains.
                        binding?.chooseFileCard?.visibility = View.GONE
                        binding?.uploadOptionsLayout?.visibility = View.GONE
                        binding?.selectedFileCard?.visibility = View.VISIBLE

                        binding?.submitButton?.isEnabled = true


                    }
                } else {
                    // Offline: the file is kept in fileUri, but the card and submit button stay as
                    // they were.
                    requireContext().showNoNetworkMessage()
                }
            } else {
                // Too large: after the alert, fileUri is cleared and the current card layout is
                // left unchanged.
                sdkUtil.showAlertDialog(
                    requireActivity(),
                    msgToShow = getString(R.string.maximum_file_size_reached),
                    isOnlyOkButton = true, fragmentManager = childFragmentManager
                )
                viewModel.fileUri = null
            }
        } else {
            // Unsupported type: after the alert, fileUri is cleared; request still holds the
            // rejected file's info.
            sdkUtil.showAlertDialog(
                content= getString(R.string.choosen_file_is_not_supported),
                isOnlyOkButton = true,
                fragmentManager = childFragmentManager
            )
            viewModel.fileUri = null
        }
    }
}

/** The permission request in the activity-first form the sheet calls. */
private fun requestPermissionWithRationale(
    activity: FragmentActivity,
    permission: String,
    permissionDialogTitle: String,
    permissionDescription: String,
    requestPermissionLauncher: ActivityResultLauncher<String>
): Boolean = activity.requestPermissionWithRationale(
    permission, permissionDialogTitle, permissionDescription, requestPermissionLauncher
)
