package com.zoho.sign.sdk.creator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UploadDocumentAdapter
import app.binding2.ContentBindingBase
import app.creator.observers.CreatorNetworkStateHandler
import app.creator.observers.CreatorResultListener
import app.creator.observers.DropDownClickListener
import app.creator.observers.FragmentListenerAttacher
import app.creator.observers.RequestTypeSelectedHandler
import app.creator.observers.ShowDatePickerAction
import app.creator.observers.ShowFolderFilterSheet
import app.creator.observers.ShowTypeFilterSheet
import app.creator.observers.FilePickResultHandler
import app.creator.observers.IntentSenderHandler
import app.creator.observers.ReminderCheckedListener
import app.creator.observers.AddRecipientClickListener
import app.creator.observers.RecipientListHandler
import app.creator.observers.RecipientPickerButtonListener
import app.creator.observers.RecipientPickerClickListener
import app.creator.observers.ScanResultHandler
import app.creator.observers.SendClickListener
import app.creator.observers.UploadListUpdater
import app.database.UploadDocumentMapper
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import app.listener.InputListener
import app.recipient.AddRecipientFragment
import app.recipient.ValidityBottomSheet
import app.recipients.adapter.RecipientDetailsAdapter
import app.sign.request.FetchRequestFolder
import app.sign.request.FetchRequestType
import app.sign.request.RequestViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.copyUriToCacheFile
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getFileDisplayName
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Creates a sign request from documents: upload documents (picker or scanner), pick recipients,
 * type and folder, then create the request and open the editor on it (result code 96 back to the
 * caller). Its views are activity_creator's data binding; the observers in app.creator.observers do
 * the work on each event.
 */
class ZSSDKCreatorActivity : AppCompatActivity(), InputListener, PopupMenu.OnMenuItemClickListener,
    AddRecipientFragment.RecipientSelectionListener, ValidityBottomSheet.DateSelectionListener {

    /** Upload-list facts the upload observers read and keep. */
    class UploadState {
        var documentCount = 0
        var requestStatus: String = RequestStatus.DRAFT.status

        /** Documents can be added or replaced only while the request is still a draft. */
        fun isUploadAllowed(): Boolean = requestStatus == RequestStatus.DRAFT.status
    }

    lateinit var binding: ContentBindingBase

    val viewModel: RequestViewModel by viewModels()

    val signUtils: SignUtils2 = SignUtils2.getInstance()

    /** The dialog factory the input dialogs come from. */
    val session: SignUtils2 get() = signUtils

    val uploadState = UploadState()

    val uploadedDocumentsAdapter = UploadDocumentAdapter(UploadDocumentAdapter.DIFF_CALLBACK)

    val recipientDetailsAdapter = RecipientDetailsAdapter(this)

    lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog

    lateinit var sendRequestOptionsBottomSheet: BottomSheetDialog

    val documentScanner: GmsDocumentScanner = GmsDocumentScanning.getClient(
        GmsDocumentScannerOptions.Builder()
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            .build()
    )

    var snackbar: Snackbar? = null

    var selectedFolderId: String = "none"
    var selectedTypeId: String = "others"
    var requestTypeId: String = "others"

    private var itemTouchHelper: ItemTouchHelper? = null

    val editorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreatorResultListener(this))

    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ScanResultHandler(this))

    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilePickResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so fragments restored there get their callbacks.
        supportFragmentManager.addFragmentOnAttachListener(FragmentListenerAttacher(this))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creator)
        binding.lifecycleOwner = this
        uploadDocumentOptionsBottomSheet = BottomSheetDialog(this)
        sendRequestOptionsBottomSheet = BottomSheetDialog(this)

        uploadedDocumentsAdapter.activity = this
        uploadedDocumentsAdapter.listener = this
        uploadedDocumentsAdapter.requestStatus = uploadState.requestStatus
        binding.itemList.adapter = uploadedDocumentsAdapter

        binding.primaryButton.setOnClickListener { handleUploadOptionClick(this) }
        binding.submitButton.setOnClickListener(SendClickListener(this))
        binding.itemDetails.toggleSwitch.setOnCheckedChangeListener(ReminderCheckedListener(binding, this))

        binding.recyclerView.adapter = recipientDetailsAdapter
        binding.actionButton.setOnClickListener(RecipientPickerClickListener(this))
        binding.recipientEmpty.setOnClickListener(RecipientPickerButtonListener(this))
        binding.secondaryButton.setOnClickListener(AddRecipientClickListener(this))
        viewModel.recipients.observe(this) { RecipientListHandler(this)(it) }

        // The type, folder and validity rows open their sheets; a tap anywhere on a row presses its field.
        val requestTypeSelectedHandler = RequestTypeSelectedHandler(this)
        viewModel.requestType.observe(this) { type -> type?.let { selectedTypeId = it.typeId }; requestTypeSelectedHandler(type) }
        viewModel.requestFolder.observe(this) { folder -> folder?.let { selectedFolderId = it.folderId; binding.extraDetails.inputField.setText(it.folderName) } }
        for (row in listOf(binding.additionalDetails, binding.extraDetails, binding.contactDetails)) {
            row.inputField.isFocusable = false
            row.rootLayout.setOnClickListener(DropDownClickListener(row))
        }
        val showTypeFilterSheet = ShowTypeFilterSheet(this)
        val showFolderFilterSheet = ShowFolderFilterSheet(this)
        val showDatePickerAction = ShowDatePickerAction(binding, this)
        binding.additionalDetails.inputField.setOnClickListener { showTypeFilterSheet() }
        binding.extraDetails.inputField.setOnClickListener { showFolderFilterSheet() }
        binding.contactDetails.inputField.setOnClickListener { showDatePickerAction() }
        // Request creation, new types and folders report on networkEvents; the handler shows progress, errors
        // and opens the editor on the created request.
        val networkStateHandler = CreatorNetworkStateHandler(this)
        viewModel.networkEvents.observe(this) { state -> state?.let { networkStateHandler(it) } }
        viewModel.repository.inMemoryDatabase.getUploadDocumentDao()
            .observeExcludingStatus(DocumentUploadStatus.IS_REPLACED_DOCUMENT.status)
            .observe(this) { list: List<DatabaseUploadDocumentModel>? -> UploadListUpdater(this)(list?.map { UploadDocumentMapper.toDomain(it) }) }
    }

    /** Copies the picked document into the cache and queues it for upload at [order]. */
    fun addDocument(uri: Uri, order: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val name = getFileDisplayName(contentResolver, uri)
            val file = copyUriToCacheFile(uri, this@ZSSDKCreatorActivity, name)
            val document = DomainUploadDocumentModel(
                localId = viewModel.generateLocalId() + "_" + order,
                documentId = "",
                documentName = name,
                documentSize = file.length(),
                status = DocumentUploadStatus.NEW.status,
                fileType = name.substringAfterLast('.', "pdf"),
                uriString = file.absolutePath,
                documentOrder = order
            )
            viewModel.repository.inMemoryDatabase.getUploadDocumentDao().upsert(document.asDatabaseModel())
        }
    }

    fun onScannedDocument(uri: Uri) = addDocument(uri, uploadState.documentCount)

    fun onGoogleScanSuccess(intentSender: android.content.IntentSender) =
        IntentSenderHandler(this, 0)(intentSender)

    fun startUpload(document: DomainUploadDocumentModel) = uploadDocument(document)

    fun retryUpload(document: DomainUploadDocumentModel?) {
        document?.let {
            it.status = DocumentUploadStatus.RETRY.status
            viewModel.saveUploadDocument(it)
        }
    }

    fun replaceDocument(document: DomainUploadDocumentModel) = uploadDocument(document)

    fun getRepository() = viewModel.repository

    /** The password prompt for a protected PDF is not in the tree; the row keeps its protected-file failure. */
    fun handleProtectedFile(document: DomainUploadDocumentModel) = ProtectedFailureRetryCallback(document, this)()

    /** What a tap on a not-yet-replaceable row's badge opens is not in the tree. */
    fun onUploadDocumentClick(document: DomainUploadDocumentModel) {}

    /** The upload row menu's items and their actions are not in the tree. */
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean = false

    /** Sends the cached file to POST documents and keeps the server's document id on the row. */
    fun uploadDocument(document: DomainUploadDocumentModel) {
        val dao = viewModel.repository.inMemoryDatabase.getUploadDocumentDao()
        document.status = DocumentUploadStatus.UPLOADING.status
        lifecycleScope.launch(Dispatchers.IO) {
            dao.upsert(document.asDatabaseModel())
            val file = File(document.uriString.getOrDefault(""))
            val part = MultipartBody.Part.createFormData(
                "file", document.documentName, file.asRequestBody("application/pdf".toMediaTypeOrNull())
            )
            val response = viewModel.repository.uploadDocument(document.localId, document.password, part, "", null)
            when (response) {
                is Success<DomainUploadDocumentModel> -> {
                    document.documentId = response.data.documentId
                    document.totalPages = response.data.totalPages
                    document.status = DocumentUploadStatus.UPLOADED.status
                    dao.upsert(document.asDatabaseModel())
                }
                is Failure -> {
                    document.status = DocumentUploadStatus.FAILURE.status
                    dao.upsert(document.asDatabaseModel())
                    withContext(Dispatchers.Main) {
                        viewModel.networkState.value = NetworkState.error(response.e, "api_upload_document", document)
                    }
                }
            }
        }
    }

    fun hasUploadedDocument(): Boolean = uploadedDocumentsAdapter.currentList.any {
        it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
    }

    fun updateDocumentCount(count: Int) {
        binding.footerText.text = count.toString()
    }

    fun updateTotalSize(sizeInMb: Float) {
        binding.subtitleText.text = String.format("%.2f MB", sizeInMb)
    }

    fun setAllUploaded(isAllUploaded: Boolean) = setContinueButtonEnabled(isAllUploaded)

    fun setContinueButtonEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
    }

    fun setLoading(isLoading: Boolean) {
        binding.submitButton.isEnabled = !isLoading
    }

    fun showMessage(message: String) = showCustomToast(this, message)

    fun showErrorMessage(message: String) = showCustomToast(this, message)

    /** Creates the request: a self-sign request when only the sender signs, else one for others. */
    fun submitRequest() {
        val documents = uploadedDocumentsAdapter.currentList.filter {
            it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
        }
        val name = binding.summaryInput.text?.trim().toString()
        viewModel.requestName = name
        viewModel.networkEvents.value = NetworkState.loading(getString(R.string.please_wait), "createOthersSignRequest")
        lifecycleScope.launch {
            val recipients = viewModel.recipients.value.orEmpty()
            // The recipients page's fields: expiry days, the reminder switch and period, description and notes
            // (the fields DocumentDetailsBinder fills from a request).
            val response = viewModel.repository.fetchDocumentDetails(
                documents, name, binding.nameInput.text?.trim().toString(),
                binding.addressInput.text?.trim().toString().parseIntOrDefault(0), binding.itemDetails.toggleSwitch.isChecked,
                requestTypeId, selectedFolderId, "", binding.emailInput.text?.trim().toString(), binding.notifySwitch.isChecked,
                binding.phoneInput.text?.trim().toString(), recipients, emptyList()
            )
            when (response) {
                is Success<*> -> viewModel.networkEvents.value =
                    NetworkState.success(response.message, "createOthersSignRequest", response.data)
                is Failure -> viewModel.networkEvents.value = NetworkState.error(response.e, "createOthersSignRequest")
            }
        }
    }

    fun submitFinalizedRequest() = submitRequest()

    fun resumeFinalizedRequest() = submitRequest()

    fun resumeDraftRequest() = submitRequest()

    fun showSelfSignPrompt() = sendRequestOptionsBottomSheet.show()

    fun showFinalizePrompt() = sendRequestOptionsBottomSheet.show()

    fun onSingleRecipientAdded() {
        binding.notifySwitch.isEnabled = false
    }

    fun onPermissionGranted() = handleUploadOptionClick(this)

    fun handleViewAction() {
        binding.flipper.displayedChild = if (binding.flipper.displayedChild == 0) 1 else 0
        refreshView(this)
    }

    fun onStartDrag(holder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(holder)
    }

    override fun onRecipientSelected(position: Int, recipientDetails: RecipientDetails) {
        viewModel.updateRecipient(position, recipientDetails)
    }

    override fun onInputEntered(requestCode: Int, text: String, fieldType: String) {
        // 45 names a new folder, 46 a new document type.
        when (requestCode) {
            45 -> lifecycleScope.launch { FetchRequestFolder(viewModel, text, "addFolder").fetch() }
            46 -> lifecycleScope.launch { FetchRequestType(viewModel, text, "addTYP").fetch() }
        }
    }

    override fun onOptionClicked(requestCode: Int) {}

    /** The validity sheet's date goes to the validity row as day/month/year, the form ShowDatePickerAction asks for. */
    override fun onDateSelected(dateTime: Long, dateFormat: String) {
        binding.contactDetails.inputField.setText(formatDate(java.util.Date(dateTime), dateFormat))
    }

    companion object {
        fun refreshView(activity: ZSSDKCreatorActivity) {
            val onDocuments = activity.binding.flipper.displayedChild == 0
            activity.binding.summaryLayout.visibility = if (onDocuments) View.VISIBLE else View.GONE
            activity.setContinueButtonEnabled(activity.hasUploadedDocument())
        }

        fun startScanner(activity: ZSSDKCreatorActivity) {
            activity.documentScanner.getStartScanIntent(activity)
                .addOnSuccessListener(OnSuccessListener { activity.onGoogleScanSuccess(it) })
        }

        /** Opens the document picker for PDFs (several at once). */
        fun handleUploadOptionClick(activity: ZSSDKCreatorActivity) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/pdf"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            activity.filePickerLauncher.launch(intent)
        }

        fun recipientLabel(recipient: RecipientDetails): String =
            if (recipient.recipientName.isNullOrEmpty()) recipient.recipientEmail.getOrDefault("")
            else "${recipient.recipientName} (${recipient.recipientEmail.getOrDefault("")})"
    }
}
