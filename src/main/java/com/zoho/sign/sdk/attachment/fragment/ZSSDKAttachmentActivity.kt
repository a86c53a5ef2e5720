/*
 * Runs a screen where attachments for a signing request are picked, scanned, uploaded, retried and
 * downloaded, in upload mode or, when isDownloaded is set, a download-only mode. handlePickedFile
 * checks a picked file's type and size and saves it as a NEW model through the view model.
 * uploadAttachment sends a model on an IO coroutine, and onUploadProgress writes percentages back
 * into the in-memory attachment DAO, whose list onCreate observes. Request ids and role flags are
 * copied from the intent into the view model once, and later steps read them from there;
 * totalSelectedSizeMb on the activity tracks accepted megabytes. Binding, adapter and the options
 * sheet are lateinit, so onCreate must run before any other method uses them.
 */
package com.zoho.sign.sdk.attachment.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.attachment.adapter.AttachmentListAdapter
import app.di.ActionClickListener
import attachment.AttachmentsChangedHandler
import app.di.BackButtonClickListener
import app.di.BottomSheetFilePickClickListener
import app.di.BottomSheetSecondActionClickListener
import app.di.CloseButtonClickListener
import app.di.ConfirmExitDialogListener
import app.di.DomainAttachmentPermissionCallback
import app.di.GalleryPermissionCallback
import app.di.MultiFileResultCallback
import app.di.NetworkStateHandler
import app.di.PermissionResultCallback
import app.di.ScanResultCallback
import app.di.ScannerStartClickListener
import attachment.UploadStateHandler
import app.di.UriListResultCallback
import base.BaseActivity
import app.binding2.BaseProfileBinding
import app.binding2.FormSectionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.appendExtensionIfMissing
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.getFileDisplayName
import com.zoho.sign.sdk.extension.getFileExtension
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.longOrZero
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showTextInputDialog
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.util.ZSAutoFitGridLayoutManager
import app.ui2.GridSpacingDecoration
import grid.PreDrawGridListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.signing2.AttachmentModelMapper
import api.ApiUploadProgressListener
import app.attachment.AttachmentUploadViewModel

/**
 * Activity that hosts the attachment upload flow.
 */
class ZSSDKAttachmentActivity : BaseActivity(),ApiUploadProgressListener {

    /**
     * Running total in megabytes of files accepted by handlePickedFile. A rejected file's size is
     * added and then taken back, so only accepted picks remain in it. onResume reopens the options
     * sheet only while this is exactly zero.
     */
    var totalSelectedSizeMb = 0f
    val documentPages = ArrayList<DocumentPageModel>()

    /**
     * Resolved on first use through ViewModelProvider, so after a configuration change the same
     * view model, still holding the ids and flags copied from the intent, is returned.
     */
    val viewModel: AttachmentUploadViewModel by lazy {
        ViewModelProvider(this)[AttachmentUploadViewModel::class.java]
    }
    val helper: SignUtils2 = SignUtils2.getInstance()
    lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    lateinit var uploadDocOptionsSheetBinding: FormSectionsBinding
    lateinit var binding: BaseProfileBinding
    lateinit var adapter : AttachmentListAdapter

    /**
     * Scanner client set to return a PDF result in full scanner mode; its start intent is launched
     * through documentScanLauncher.
     */
    val documentScannerClient = GmsDocumentScanning.getClient(
        GmsDocumentScannerOptions.Builder()
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            .build()
    )
    /**
     * Result launchers are registered as property initializers, which run during construction and
     * so before the activity is started, as the Activity Result API requires; each hands its
     * result to the callback object passed with it.
     */
    val documentScanLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ScanResultCallback(this)
        )

    /**
     * Passed to checkStoragePermission by launchDocumentPicker for the read-storage request below
     * Android 11.
     */
    private val documentPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this)
    )

    /**
     * Launcher for the document picker intent.
     */
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiFileResultCallback(this)
    )

    /**
     * Stores the upload progress of the attachment with the given local id.
     */
    override fun onUploadProgress(uploadId: String, uploaded: Long, total: Long) {
        // Integer percentage from Long arithmetic, multiplied before dividing so the ratio is not
        // truncated to zero first: 3 of 8 bytes gives 300 / 8 = 37. total must be non-zero, or the
        // Long division throws ArithmeticException.
        val progress = (100 * uploaded / total).toInt()
        val database = viewModel.repository.inMemoryDatabase
        // The model is looked up by the upload id, which uploadAttachment passes as the model's
        // localId, and written back with insert; an id with no stored model is ignored.
        val model = database.getAttachmentDao().getById(uploadId)
        if (model != null) {
            model.progress = progress
            database.getAttachmentDao().insert(model)
        }
    }

    /**
     * Launches the Android media picker for up to five items.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(5),
        UriListResultCallback(this)
    )

    /**
     * Launches the permission flow for media access.
     */
    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        GalleryPermissionCallback(this)
    )

    /**
     * Requests storage permission before downloading an attachment.
     */
    private val downloadPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        DomainAttachmentPermissionCallback(this)
    )

    /**
     * Enabled from creation and added in onCreate with this activity as lifecycle owner, so it
     * takes over back presses for as long as the activity lives.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Only upload mode checks for running uploads. When any stored attachment is
            // UPLOADING, the confirm dialog is shown and the method returns without finishing,
            // leaving the choice to ConfirmExitDialogListener.
            if (!viewModel.isDownloaded) {
                // Ask for confirmation before leaving while an upload is in progress.
                val attachmentList = viewModel.repository.inMemoryDatabase.getAttachmentDao().getAllAttachments()
                if (attachmentList.any { it.status == DocumentUploadStatus.UPLOADING.status }) {
                    DialogUtils.showCallbackDialogWithDefaults(
                        fragmentManager = supportFragmentManager,
                        title = getString(R.string.dialog_stop_upload_title),
                        message = getString(R.string.dialog_stop_upload_message),
                        negativeBtnTxt = getString(R.string.action_no),
                        positiveBtnTxt = getString(R.string.action_yes),
                        callback = ConfirmExitDialogListener(this@ZSSDKAttachmentActivity),
                        cancelable = false
                    )
                    return
                }
            }

            // In upload mode the view model is marked stopped and result code 86 is set before
            // finishing; in downloaded mode the activity finishes with no result set here.
            if (!viewModel.isDownloaded) {
                viewModel.isStopped = true
                setResult(86)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Sets up the layout, the observers and the upload options sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent and then set as the content view, so binding.root becomes
        // the whole screen.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_zs_sdk_attachment, null, false)

        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Extras are read only on a fresh start; after recreation the view model already holds
        // them. Later role checks read these fields, not the intent: isFetching carries is_host,
        // hasPendingPages carries is_owner, isDownloaded carries is_signed and organizationId
        // carries action_id.
        if (savedInstanceState == null) {
            viewModel.requestId = intent.getStringExtra("request_id")
            viewModel.organizationId = intent.getStringExtra("action_id")
            viewModel.fieldId = intent.getStringExtra("field_id")
            viewModel.isFetching = intent.getBooleanExtra("is_host", false)
            viewModel.hasPendingPages = intent.getBooleanExtra("is_owner", false)
            viewModel.isDownloaded = intent.getBooleanExtra("is_signed", false)
            viewModel.pendingCount = intent.getIntExtra("uploaded_attachment_count", 0)
        }

        // Observe the attachment list stored in the in-memory database.
        viewModel.repository.inMemoryDatabase.getAttachmentDao().getAll()
            .map(AttachmentModelMapper)
            .observe(this, Observer(AttachmentsChangedHandler(this)))

        // Upload and download states go to separate observer objects bound to this activity's
        // lifecycle, so they stop receiving updates once it is destroyed.
        viewModel.uploadState.observe(this, Observer(UploadStateHandler(this)))
        viewModel.downloadState.observe(this, Observer(NetworkStateHandler(this)))

        // Both labels are filled with zero so they show their limits before any file is picked;
        // updateCountLabel and updateSizeLabel can be called again later with real values.
        updateCountLabel(0)
        updateSizeLabel(0f)

        // The options sheet is built once here and showUploadOptions only shows it, so calling
        // showUploadOptions before this point would hit an uninitialized lateinit property.
        uploadDocumentOptionsBottomSheet = BottomSheetDialog(this)
        uploadDocOptionsSheetBinding = FormSectionsBinding.inflate(
            uploadDocumentOptionsBottomSheet.layoutInflater,
            LinearLayout(this)
        )
        uploadDocumentOptionsBottomSheet.setContentView(uploadDocOptionsSheetBinding.rootView)

        val appConfig =
            ZSSDK.getInstance().getZSSDKRepository().preferences.scopeName
        // The third section, which starts the scanner through ScannerStartClickListener, is made
        // visible only when the stored scope name equals this exact string; otherwise its
        // visibility stays as inflated.
        if (appConfig == "SignSDK.ZohoSign") {
            uploadDocOptionsSheetBinding.thirdSection.visibility = View.VISIBLE
        }
        // A peek height equal to the full screen height makes the sheet open with all options
        // shown instead of partly collapsed.
        val screenHeight = resources.displayMetrics.heightPixels
        uploadDocumentOptionsBottomSheet.behavior.peekHeight = screenHeight

        adapter = AttachmentListAdapter(AttachmentListAdapter.diffCallback)
        adapter.activity = this
        // compact follows isDownloaded, so the list uses the adapter's compact mode only in
        // downloaded mode.
        adapter.compact = viewModel.isDownloaded
        binding.itemList.apply {
            // The column count comes from ZSAutoFitGridLayoutManager using the minimum column
            // width and the spacing, and PreDrawGridListener gets both the list and that manager
            // before drawing. itemAnimator is null, so item changes are applied without animation.
            setHasFixedSize(true)
            val spacingPx = resources.getDimensionPixelSize(R.dimen.grid_spacing)
            val minColumnWidthPx = resources.getDimensionPixelSize(R.dimen.grid_column_width)
            val autoFitGridLayoutManager = ZSAutoFitGridLayoutManager(minColumnWidthPx, spacingPx)
            layoutManager = autoFitGridLayoutManager
            addItemDecoration(GridSpacingDecoration(spacingPx))
            itemAnimator = null
            adapter = this@ZSSDKAttachmentActivity.adapter
            viewTreeObserver.addOnPreDrawListener(PreDrawGridListener(this,autoFitGridLayoutManager))
        }

        uploadDocOptionsSheetBinding.firstSection.setOnClickListener(BottomSheetFilePickClickListener(this))
        uploadDocOptionsSheetBinding.secondSection.setOnClickListener(BottomSheetSecondActionClickListener(this))
        uploadDocOptionsSheetBinding.thirdSection.setOnClickListener(ScannerStartClickListener(this))
        binding.secondaryButton.setOnClickListener(ActionClickListener(this))
        binding.avatarImage.setOnClickListener(BackButtonClickListener(this))
        binding.primaryButton.setOnClickListener(CloseButtonClickListener(this))
        // Only upload mode shows the content layout; downloaded mode hides it.
        binding.contentLayout.visibility = if(viewModel.isDownloaded)View.GONE else View.VISIBLE

        // On a fresh start in upload mode with no previously uploaded attachments, the options
        // sheet opens at once.
        if (savedInstanceState == null && !viewModel.isDownloaded && viewModel.pendingCount == 0) {
            showUploadOptions()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reopens the options sheet on each resume while nothing has been uploaded or accepted
        // yet, for example when the user comes back from a picker without choosing a file; once
        // totalSelectedSizeMb rises above zero, it stays closed.
        if (!viewModel.isDownloaded && viewModel.pendingCount == 0 && totalSelectedSizeMb ==0f)
            showUploadOptions()

    }

    /**
     * Checks storage permission on devices below Android 11 and requests it
     * through [launcher] when it is missing.
     */
    fun checkStoragePermission(
        launcher: androidx.activity.result.ActivityResultLauncher<String>
    ): Boolean {
        // From Android 11 on, the check is skipped and true is returned; below it, the result of
        // requestPermissionWithRationale decides whether the caller continues right away.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) return true
        return requestPermissionWithRationale(
            permission = Manifest.permission.READ_EXTERNAL_STORAGE,
            permissionDialogTitle = getString(R.string.rationale_storage_permission),
            permissionDescription = getString(R.string.toast_storage_permission_denied),
            requestPermissionLauncher = launcher
        )

    }

    /**
     * Requests storage permission and starts the download worker if allowed.
     */
    fun downloadAttachment(attachment: DomainAttachmentModel) {
        // Without a Wi-Fi or mobile connection, nothing is stored or requested and only the
        // resource toast is shown.
        if(hasWifiOrMobileConnection()){
            // Stored before the permission check, so the view model holds the chosen attachment
            // even when the request goes on through downloadPermissionLauncher instead of
            // returning true.
            viewModel.attachment = attachment
            // Write permission is requested only below Android 11; from Android 11 on, the
            // download proceeds at once.
            val hasPermission = when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> true
                else -> requestPermissionWithRationale(
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissionDialogTitle = getString(R.string.rationale_storage_permission),
                    permissionDescription = getString(R.string.toast_write_storage_permission_denied),
                    requestPermissionLauncher = downloadPermissionLauncher
                )
            }
            if (hasPermission) {
                showCustomToast(
                    this,
                    getString(R.string.download_started_toast),
                )
                // Guest means that neither isFetching (the host flag) nor hasPendingPages is set.
                // A null request id or action id is sent as an empty string.
                val modifiedDownloadWorker = ZSSDKDownloadWorker.RequestFactory.createRequest(
                    documentName = attachment.attachmentName,
                    requestId = viewModel.requestId.getOrDefault(""),
                    actionId = viewModel.organizationId.getOrDefault(""),
                    isGuestUser = !viewModel.isFetching && !viewModel.hasPendingPages,
                    isHostUser = viewModel.isFetching,
                    attachmentId = attachment.attachmentId
                )

                // Under a single unique work name with KEEP, a new download request is dropped
                // while earlier work under this name is still pending or running.
                WorkManager.getInstance(this).enqueueUniqueWork(
                    "sign_sdk_download_worker",
                    ExistingWorkPolicy.KEEP,
                    modifiedDownloadWorker
                )
            }
        }
        else{
            showCustomToastFromResource()
        }

    }

    /**
     * Shows the protected-file password dialog and retries the upload.
     */
    fun showPasswordDialog(attachment: DomainAttachmentModel?) {
        // The dialog title is the attachment name, or empty for a null model. With a null model,
        // confirm does nothing beyond the connection check. Cancel marks a model
        // PROTECTED_FILE_FAILURE and saves it, so a later handleAttachmentRetry call sends it back
        // to this dialog.
        showTextInputDialog(
            title = attachment?.attachmentName.getOrDefault(""),
            onConfirm = { password ->
                if (hasWifiOrMobileConnection()) {
                    attachment?.let {
                        // A model that failed as protected is moved to RETRY with the new password
                        // and only saved, so no upload starts in this branch. Any other model is
                        // uploaded directly with the password.
                        if (it.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status) {
                            it.status = DocumentUploadStatus.RETRY.status
                            it.password = password
                            viewModel.saveAttachment(it)
                        } else {
                            it.password = password
                            uploadAttachment(it)
                        }
                    }
                }
                else{
                    showCustomToastFromResource()
                }

            },
            onCancel = {
                attachment?.status = DocumentUploadStatus.PROTECTED_FILE_FAILURE.status
                attachment?.let { viewModel.saveAttachment(it) }
            }
        )
    }

    /**
     * Restores the password protected recovery flow after a failed upload.
     * @param attachmentModel the model to handle
     */
    fun handleAttachmentRetry(attachmentModel: DomainAttachmentModel) {
        // Re-upload attachments that are in the retry state.
        if(attachmentModel.status == DocumentUploadStatus.RETRY.status){
            // A RETRY model is uploaded here and goes no further, so the upload keeps its status.
            uploadAttachment(attachmentModel)
            return
        }
        // Rebind password-protected uploads back into the password dialog flow.
        if (attachmentModel.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status) {
            showPasswordDialog(attachmentModel)

        } else {
            // Any other status is set to RETRY and saved, not uploaded. A second call with the
            // same model then takes the first branch and uploads it.
            attachmentModel.status = DocumentUploadStatus.RETRY.status
            viewModel.saveAttachment(attachmentModel)
        }
    }

    /**
     * Updates the size label.
     */
    fun updateSizeLabel(size: Float) {
        // The limit argument is fixed at 25, matching the 25 MB check in handlePickedFile.
        binding.emptyText.text = String.format(
            getString(R.string.total_size_label),
            size.formatFloatCeiling(),
            "25"
        )
    }

    /**
     * Updates the count label.
     */
    fun updateCountLabel(count: Int) {
        // The limit is fixed at 5, the same cap used by the media picker contract and by the
        // remaining-count toast.
        binding.titleText.text = String.format(
            getString(R.string.file_size_selection_label),
            count.toString(),
            "5"
        )
    }

    /**
     * Enables or disables the upload button.
     */
    fun setUploadEnabled(enabled: Boolean) {
        // isClickable is set together with isEnabled, so a disabled button takes no clicks.
        binding.primaryButton.isEnabled = enabled
        binding.primaryButton.isClickable = enabled
    }

    /**
     * Opens the upload options sheet.
     */
    fun showUploadOptions() {
        uploadDocumentOptionsBottomSheet.show()
    }

    /**
     * Uploads an attachment as host or guest.
     */
    fun uploadAttachment(attachmentModel: DomainAttachmentModel) {
        // The extension comes from the content resolver, with the raw uriString as a fallback
        // input, and is appended to the display name only when it is missing, so the file part
        // carries a name that has an extension.
        val uri = Uri.parse(attachmentModel.uriString)
        val extension =
            getFileExtension(contentResolver, uri, attachmentModel.uriString.getOrDefault(""))
        val fileName = getFileDisplayName(contentResolver, uri)
            .appendExtensionIfMissing(extension)

        // The file part is built on the calling thread before the coroutine starts; only the
        // upload call runs on Dispatchers.IO.
        val filePart = helper.uriToPart(uri, extension, fileName, "file", this)
        // isFetching holds the is_host extra and chooses between the host and guest upload calls;
        // the two branches differ only in the call and the API name.
        if(viewModel.isFetching){
            // Password and id are read into locals before launch, so the coroutine uses the values
            // from this moment even if the model changes later.
            val password = attachmentModel.password
            val localId = attachmentModel.localId
            // LiveData.value has to be set on the main thread, so LOADING is set here before the
            // switch to IO. The new job replaces any earlier reference in uploadJob. It runs in
            // the view model's scope, so it outlives activity recreation and is cancelled when the
            // view model is cleared.
            viewModel.uploadState.value = NetworkState.LOADING
            viewModel.uploadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.uploadHostAttachment(
                    password = password,
                    filePart = filePart,
                    callback = this@ZSSDKAttachmentActivity,
                    uploadId = localId,
                    apiName = "upload_host_attachment"
                )
            }
        } else {
            val password = attachmentModel.password
            val localId = attachmentModel.localId
            viewModel.uploadState.value = NetworkState.LOADING
            viewModel.uploadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.uploadGuestAttachment(
                    password = password,
                    filePart = filePart,
                    callback = this@ZSSDKAttachmentActivity,
                    uploadId = localId,
                    apiName = "upload_guest_attachment"
                )
            }
        }
    }

    /**
     * Validates a picked file and stores it as a new attachment.
     */
    fun handlePickedFile(uri: Uri?) {
        // A null uri leaves fileInfo null, so the format check fails and the unsupported-format
        // alert is shown.
        val fileInfo = uri?.let { helper.getFileInfo(contentResolver,it) }
        val extension = fileInfo?.fileFormat
        // Matched by suffix, so both a bare extension and a MIME type that ends in one of these,
        // such as application/msword or application/pdf, pass.
        if ((extension != null && (extension.endsWith("pdf")
                    || extension.endsWith("jpg")
                    ||extension.endsWith("jpeg")
                    ||extension.endsWith("png")
                    ||extension.endsWith("doc")
                    ||extension.endsWith("msword")
                    ||extension.endsWith("txt")
                    ||extension.endsWith("tex")
                    ||extension.endsWith("docx")
                    ||extension.endsWith("zwriter")
                    ||extension.endsWith("rtf")
                    ||extension.endsWith("html")
                    ||extension.endsWith("htm")
                    ||extension.endsWith("sxw")
                    ||extension.endsWith("odt")
                    ||extension.endsWith("xls")
                    ||extension.endsWith("xlsx")
                    ||extension.endsWith("ods")
                    ))) {
            // A missing size counts as 0. Example: with 20 MB already accepted and
            // progressFraction at 0, a 6 MB file gives 26 > 25 and is rejected with its size taken
            // back, while a 5 MB file gives exactly 25 and is accepted.
            val size = fileInfo?.fileSize.longOrZero().bytesToMegabytes()
            totalSelectedSizeMb += size
            // progressFraction from the view model is added on top of the selected total before
            // the comparison with the 25 MB limit.
            val pageCount = viewModel.progressFraction
            if (totalSelectedSizeMb + pageCount <=25) {
                // The local id is built from the current time in milliseconds and copied into
                // attachmentId, so a new NEW model never has an empty attachmentId.
                fileInfo?.let { file ->
                    val item = DomainAttachmentModel(
                        localId = "Local_" + System.currentTimeMillis(),
                        attachmentId = "",
                        attachmentName = file.fileName.getOrDefault(""),
                        status = DocumentUploadStatus.NEW.status,
                        attachmentSize = file.fileSize,
                        uriString = file.fileUri.toString()
                    )
                    item.attachmentId = item.localId
                    viewModel.saveAttachment(item)
                }
            }
            else {
                // The rejected file does not count towards the selected size.
                totalSelectedSizeMb -= size
                helper.showAlertDialog(
                    this,
                    message = getString(R.string.limit_upload),
                    isSecondaryBtnVisible = true,
                    fragmentManager = this.supportFragmentManager)
            }
        }
        else
            helper.showAlertDialog(
                this,
                message = getString(R.string.unsupported_file_format),
                isSecondaryBtnVisible = true,
                fragmentManager = this.supportFragmentManager)

    }

    companion object {
        const val FLAG_NONE = 0

        /**
         * Starts the document picker from the host activity.
         */
        @JvmStatic
        fun launchDocumentPicker(activity: ZSSDKAttachmentActivity) {
            // The picker opens only when checkStoragePermission returns true; otherwise nothing is
            // launched here.
            if (activity.checkStoragePermission(activity.documentPermissionLauncher)) {
                val docIntent = android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT)
                docIntent.type = "*/*"
                val mimeTypes = arrayOf(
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
                docIntent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, mimeTypes)
                docIntent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true)
                val pendingCount = activity.viewModel.pendingCount
                // When some attachments have already been uploaded, a toast shows how many of the
                // five remain, so a pendingCount of 2 gives 3. The picker still opens afterwards.
                if(pendingCount > 0){
                    showCustomToast(
                        activity,
                        activity.getString(R.string.upload_limit_reached_toast, (5 - activity.viewModel.pendingCount).toString()) ,
                    )
                }
                activity.documentPickerLauncher.launch(docIntent)
            }
        }

        /**
         * Starts the media picker for gallery uploads.
         */
        @JvmStatic
        fun launchMediaPicker(activity: ZSSDKAttachmentActivity) {
            if (activity.checkStoragePermission(activity.mediaPermissionLauncher)) {

                // The request uses default settings; the launcher's contract caps the pick at five
                // items regardless of pendingCount, and the toast below works as in
                // launchDocumentPicker.
                val request = PickVisualMediaRequest()
                val pendingCount = activity.viewModel.pendingCount
                if(pendingCount > 0){
                    showCustomToast(
                        activity,
                        activity.getString(R.string.upload_limit_reached_toast, (5 - activity.viewModel.pendingCount).toString()) ,
                    )
                }
                activity.mediaPickerLauncher.launch(request)
            }
        }
    }
}
