/*
 * Drives a two-page flow for building a sign request: the first flipper page lists documents from
 * the PDF picker or the scanner, and the second holds recipients and request settings. Each added
 * file is copied to the cache and written to the upload DAO of the view model's in-memory
 * database. The DAO's observed list, without replaced rows, reaches the adapter through
 * UploadListUpdater, and the document count is then copied to the view model. LiveData from the
 * view model go to observer classes that update the views. submitRequest chooses one of four
 * create or save jobs from isLocalOnly, requestName and requestId, which intent extras set when a
 * draft or template is reopened.
 */
package com.zoho.sign.sdk.creator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import api.ApiUploadProgressListener
import app.creator.observers.CreatorDialogHandler
import app.creator.observers.DismissSendOptionsListener
import app.creator.observers.DocumentDetailsBinder
import app.creator.observers.UploadStateHandler
import app.recipients.adapter.UploadViewHolder
import app.sign.request.CreateDocumentCoroutine
import app.sign.request.CreateOthersSignRequestJob
import app.sign.request.CreateTemplateRequestJob
import app.sign.request.SaveDocumentsAction
import app.sign.request.SaveTemplateLambda
import app.sign.request.SendDocumentDetailsJob
import app.sign.request.SendDocumentLambda
import app.sign.request.TemplateDocumentDetailsJob
import app.sign.request.UpdateDocumentCoroutine
import app.sign.request.UpdateOthersSignRequestCoroutine
import app.ui.touch.ItemTouchCallback
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.asRecipientDetailsModel
import com.zoho.sign.sdk.util.DialogUtils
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
    AddRecipientFragment.RecipientSelectionListener, ValidityBottomSheet.DateSelectionListener, ApiUploadProgressListener {

    /** Upload-list facts the upload observers read and keep. */
    class UploadState {
        /**
         * onScannedDocument uses it as the next document's order; after each upload-list change it
         * is copied to viewModel.documentCount, which the back handler checks.
         */
        var documentCount = 0
        /**
         * onCreate gives this starting value to the adapter once; later changes here do not reach
         * the adapter through that line.
         */
        var requestStatus: String = RequestStatus.DRAFT.status

        /** Documents can be added or replaced only while the request is still a draft. */
        fun isUploadAllowed(): Boolean = requestStatus == RequestStatus.DRAFT.status
    }

    /**
     * Assigned in onCreate; any method reaching binding earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentBindingBase

    /**
     * Scoped to this activity, so it and its LiveData outlive configuration changes.
     */
    val viewModel: RequestViewModel by viewModels()

    val signUtils: SignUtils2 = SignUtils2.getInstance()

    /** The dialog factory the input dialogs come from. */
    val session: SignUtils2 get() = signUtils

    /**
     * Created once with the activity; the upload observers read and keep it across list updates.
     */
    val uploadState = UploadState()

    val uploadedDocumentsAdapter = UploadDocumentAdapter(UploadDocumentAdapter.DIFF_CALLBACK)

    val recipientDetailsAdapter = RecipientDetailsAdapter(this)

    /**
     * Both sheets are built in onCreate, and the send sheet gets its layout there before any show
     * call.
     */
    lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog

    lateinit var sendRequestOptionsBottomSheet: BottomSheetDialog

    /**
     * Returns scans as PDF in the full scanner mode; startScanner asks it for the start intent.
     */
    val documentScanner: GmsDocumentScanner = GmsDocumentScanning.getClient(
        GmsDocumentScannerOptions.Builder()
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            .build()
    )

    var snackbar: Snackbar? = null

    /**
     * Placeholders until the folder and type observers write the picked ids.
     */
    var selectedFolderId: String = "none"
    var selectedTypeId: String = "others"
    var requestTypeId: String = "others"

    /** Drags the document rows (their handle calls [onStartDrag]); UploadDocumentAdapter keeps the new order. */
    var itemTouchHelper: ItemTouchHelper? = null

    /** Drags the recipient rows by their order badge (DragTouchListener) while the request is sent in order. */
    var recipientTouchHelper: ItemTouchHelper? = null

    /**
     * The three launchers are registered as property initialisers, that is before the activity is
     * started, which registerForActivityResult requires.
     */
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
        // The binding returned here is the one every method uses; lifecycleOwner lets LiveData
        // expressions in the layout update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creator)
        binding.lifecycleOwner = this
        uploadDocumentOptionsBottomSheet = BottomSheetDialog(this)
        sendRequestOptionsBottomSheet = BottomSheetDialog(this)

        uploadedDocumentsAdapter.activity = this
        uploadedDocumentsAdapter.listener = this
        // A snapshot of the status at creation time.
        uploadedDocumentsAdapter.requestStatus = uploadState.requestStatus
        binding.itemList.adapter = uploadedDocumentsAdapter

        // The primary button opens the PDF picker.
        binding.primaryButton.setOnClickListener { handleUploadOptionClick(this) }
        binding.submitButton.setOnClickListener(SendClickListener(this))
        binding.itemDetails.toggleSwitch.setOnCheckedChangeListener(ReminderCheckedListener(binding, this))

        binding.recyclerView.adapter = recipientDetailsAdapter
        // Swipe is off for both lists, so rows can only be dragged.
        itemTouchHelper = ItemTouchHelper(ItemTouchCallback(this, uploadedDocumentsAdapter, swipeEnabled = false))
            .apply { attachToRecyclerView(binding.itemList) }
        recipientTouchHelper = ItemTouchHelper(ItemTouchCallback(this, recipientDetailsAdapter, swipeEnabled = false))
            .apply { attachToRecyclerView(binding.recyclerView) }
        binding.actionButton.setOnClickListener(RecipientPickerClickListener(this))
        binding.recipientEmpty.setOnClickListener(RecipientPickerButtonListener(this))
        binding.secondaryButton.setOnClickListener(AddRecipientClickListener(this))
        // A new RecipientListHandler handles each emitted list.
        viewModel.recipients.observe(this) { RecipientListHandler(this)(it) }

        // The type, folder and validity rows open their sheets; a tap anywhere on a row presses its field.
        val requestTypeSelectedHandler = RequestTypeSelectedHandler(this)
        // The type id is stored before the handler runs; a null type still reaches the handler but
        // leaves selectedTypeId as it was.
        viewModel.requestType.observe(this) { type -> type?.let { selectedTypeId = it.typeId }; requestTypeSelectedHandler(type) }
        // A null folder is ignored; otherwise its id is kept for the request and its name shown in
        // the folder row.
        viewModel.requestFolder.observe(this) { folder -> folder?.let { selectedFolderId = it.folderId; binding.extraDetails.inputField.setText(it.folderName) } }
        for (row in listOf(binding.additionalDetails, binding.extraDetails, binding.contactDetails)) {
            // Not focusable, so a tap opens the sheet or date picker instead of the keyboard.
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
        // Null states are skipped, here and on networkState.
        viewModel.networkEvents.observe(this) { state -> state?.let { networkStateHandler(it) } }
        // Upload outcomes: a duplicate's prompt (99), the replace prompt (8040), a retry (4018) or the error.
        val uploadStateHandler = UploadStateHandler(this)
        viewModel.networkState.observe(this) { state -> state?.let { uploadStateHandler(it) } }
        // Rows marked as replaced are kept out of the list; each emission is mapped to domain
        // models before UploadListUpdater gets it.
        viewModel.repository.inMemoryDatabase.getUploadDocumentDao()
            .observeExcludingStatus(DocumentUploadStatus.IS_REPLACED_DOCUMENT.status)
            .observe(this) { list: List<DatabaseUploadDocumentModel>? ->
                UploadListUpdater(this)(list?.map { UploadDocumentMapper.toDomain(it) })
                // Copied after UploadListUpdater runs, so the view model gets the count once the
                // new list is applied.
                viewModel.documentCount = uploadState.documentCount
            }
        // The send options: send to others (DismissSendOptionsListener) or save as a template.
        sendRequestOptionsBottomSheet.setContentView(R.layout.zssdk_send_options_sheet)
        sendRequestOptionsBottomSheet.findViewById<View>(R.id.send_to_others_option)?.setOnClickListener(DismissSendOptionsListener(this))
        sendRequestOptionsBottomSheet.findViewById<View>(R.id.save_as_template_option)?.setOnClickListener {
            // isLocalOnly is set before submitRequest, which makes it choose a template job.
            sendRequestOptionsBottomSheet.dismiss()
            viewModel.isLocalOnly = true
            submitRequest()
        }
        // Leaving a new request with documents asks first, and deletes them (CreatorDialogHandler, request 26).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // requestName holds a reopened draft's request_id and requestId a reopened
                // template's id, so both empty means a new request; only then, and only with
                // documents, does back ask first.
                if (viewModel.documentCount > 0 && viewModel.requestName.isEmpty() && viewModel.requestId.isEmpty()) {
                    DialogUtils.showCallbackDialog(
                        26, supportFragmentManager, getString(R.string.zssdk_delete_all_documents_title),
                        getString(R.string.zssdk_delete_all_documents_message), getString(R.string.zssdk_cancel),
                        getString(R.string.zssdk_okay), CreatorDialogHandler(this@ZSSDKCreatorActivity), false
                    )
                } else finish()
            }
        })
        // A draft request (request_id) or a template (template_id) reopens with its fields, recipients and documents.
        intent.getStringExtra("request_id")?.let { id ->
            viewModel.requestName = id
            // The observer is registered and the loading state posted before the job starts, so
            // progress shows while the details load.
            viewModel.isExistingRequest = true
            val binder = DocumentDetailsBinder(this)
            viewModel.documentDetailsEvents.observe(this) { details ->
                binder(details)
                // Each emitted detail's documents are stored again as uploaded rows.
                details?.let { keepDocuments(it.documentList.map { d -> Triple(d.documentId, d.documentName, d.totalPages) }) }
            }
            viewModel.networkEvents.value = NetworkState.loading(getString(R.string.please_wait), "send_document_details")
            lifecycleScope.launch { SendDocumentDetailsJob(viewModel).run() }
        }
        intent.getStringExtra("template_id")?.let { id ->
            viewModel.requestId = id
            // With requestId set and isLocalOnly true, submitRequest later takes the save_template
            // path.
            viewModel.isLocalOnly = true
            viewModel.templateDetailsEvents.observe(this) { template -> template?.let { fillFromTemplate(it) } }
            viewModel.networkEvents.value = NetworkState.loading(getString(R.string.please_wait), "template_document_details ")
            lifecycleScope.launch { TemplateDocumentDetailsJob(viewModel).run() }
        }
    }

    /** The reopened request's or template's documents become uploaded rows, in their order. */
    private fun keepDocuments(documents: List<Triple<String?, String?, Int>>) {
        // Order comes from the list index; a null id or name becomes the default, and the same id
        // serves as both local and document id.
        val rows = documents.mapIndexed { index, (id, name, pages) ->
            DatabaseUploadDocumentModel(localId = id.getOrDefault(""), documentId = id.getOrDefault(""), documentName = name.getOrDefault(""),
                totalPages = pages, documentOrder = index)
        }
        // DAO writes run on the IO dispatcher; the DAO observer then refreshes the list.
        lifecycleScope.launch(Dispatchers.IO) { SaveDocumentsAction(viewModel, rows)() }
    }

    /** A template reopened to save: its name, fields, recipients and documents. */
    private fun fillFromTemplate(template: DomainTemplateDetails) {
        // These are the views submitRequest reads back: summary for the name, email for the
        // description, phone for the notes, name for the expiry days and notifySwitch for
        // sequential.
        binding.summaryInput.setText(template.templateName)
        binding.emailInput.setText(template.description)
        binding.phoneInput.setText(template.notes)
        binding.nameInput.setText(template.expirationDays.toString())
        binding.notifySwitch.isChecked = template.isSequential
        viewModel.setRecipients(template.actions.asRecipientDetailsModel())
        keepDocuments(template.documentList.map { d -> Triple(d.documentId, d.documentName, d.totalPages) })
    }

    override fun onUploadProgress(uploadId: String, bytesWritten: Long, contentLength: Long) {
        // An unknown or zero length is skipped, which also avoids dividing by zero.
        if (contentLength <= 0) return
        // Posted to the main thread because it touches views; a row that is not found or not on
        // screen has no view holder, so nothing updates.
        runOnUiThread {
            // Example: 512000 of 2048000 bytes gives 25 percent.
            val position = uploadedDocumentsAdapter.currentList.indexOfFirst { it.localId == uploadId }
            (binding.itemList.findViewHolderForAdapterPosition(position) as? UploadViewHolder)
                ?.updateProgress((bytesWritten * 100 / contentLength).toInt(), contentLength)
        }
    }

    /** Copies the picked document into the cache and queues it for upload at [order]. */
    fun addDocument(uri: Uri, order: Int) {
        // Runs on the IO dispatcher because it reads the content resolver and copies the file.
        lifecycleScope.launch(Dispatchers.IO) {
            val name = getFileDisplayName(contentResolver, uri)
            val file = copyUriToCacheFile(uri, this@ZSSDKCreatorActivity, name)
            // Example: order 2 gives the generated id followed by _2.
            val localId = viewModel.generateLocalId() + "_" + order
            // fileType is the text after the last dot, or pdf when the name has none; the row
            // starts with NEW status.
            val document = DomainUploadDocumentModel(
                localId = localId,
                // A row the service does not hold yet goes by its local id (DeleteAllDocumentsAction's local-only rows).
                documentId = localId,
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

    /**
     * Appended after the current documents: with three documents the scan gets order 3.
     */
    fun onScannedDocument(uri: Uri) = addDocument(uri, uploadState.documentCount)

    fun onGoogleScanSuccess(intentSender: android.content.IntentSender) =
        IntentSenderHandler(this, 0)(intentSender)

    fun startUpload(document: DomainUploadDocumentModel) = uploadDocument(document)

    fun retryUpload(document: DomainUploadDocumentModel?) {
        // A null document is ignored; otherwise the row is marked RETRY and saved through the view
        // model.
        document?.let {
            it.status = DocumentUploadStatus.RETRY.status
            viewModel.saveUploadDocument(it)
        }
    }

    fun getRepository() = viewModel.repository

    /** The password prompt for a protected PDF is not in the tree; the row keeps its protected-file failure. */
    fun handleProtectedFile(document: DomainUploadDocumentModel) = ProtectedFailureRetryCallback(document, this)()

    /** What a tap on a not-yet-replaceable row's badge opens is not in the tree. */
    fun onUploadDocumentClick(document: DomainUploadDocumentModel) {}

    /** The upload row menu's items and their actions are not in the tree. */
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean = false

    /** Sends the cached file to POST documents (SendDocumentLambda); the row keeps what the service returns. */
    fun uploadDocument(document: DomainUploadDocumentModel) {
        // The row is written as UPLOADING on the IO dispatcher before the send starts, so the list
        // shows the state first.
        val dao = viewModel.repository.inMemoryDatabase.getUploadDocumentDao()
        document.status = DocumentUploadStatus.UPLOADING.status
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { dao.upsert(document.asDatabaseModel()) }
            // The activity is passed as the ApiUploadProgressListener, and onUploadProgress finds
            // rows by localId.
            SendDocumentLambda(viewModel, document.localId, document.password, filePart(document), document.localId, this@ZSSDKCreatorActivity, "api_upload_document").invoke()
        }
    }

    private fun filePart(document: DomainUploadDocumentModel): MultipartBody.Part {
        val file = File(document.uriString.getOrDefault(""))
        // The form field is named file and is sent as application/pdf whatever the file's
        // extension.
        return MultipartBody.Part.createFormData("file", document.documentName, file.asRequestBody("application/pdf".toMediaTypeOrNull()))
    }

    /**
     * The replace prompt's yes (deleteAndReplace): the document of the same name is replaced by this row's file. In a
     * reopened draft or template the service replaces it in place (CreateDocumentCoroutine, UpdateDocumentCoroutine);
     * otherwise it is deleted and the row uploaded again.
     */
    fun replaceDocument(document: DomainUploadDocumentModel) {
        // Example: a row with a replacing id in a reopened draft goes to CreateDocumentCoroutine;
        // the same row in a new request fetches the old document's details and is uploaded again
        // as a plain row.
        val replaced = document.replacingDocumentId
        lifecycleScope.launch {
            when {
                // Without a document to replace, the row is simply retried.
                replaced.isEmpty() -> retryUpload(document)
                viewModel.requestName.isNotEmpty() -> CreateDocumentCoroutine(viewModel, replaced, document.documentName, document.password.getOrDefault(""),
                    filePart(document), document.localId, document.deleteAndReplace, this@ZSSDKCreatorActivity, "api_replace_document").execute()
                viewModel.requestId.isNotEmpty() -> UpdateDocumentCoroutine(viewModel, replaced, document.documentName, document.password.getOrDefault(""),
                    filePart(document), document.localId, document.deleteAndReplace, this@ZSSDKCreatorActivity, "api_replace_document").execute()
                else -> {
                    viewModel.repository.fetchDocumentDetails2(replaced)
                    // The copy, with its replace flags and error cleared, is what gets saved; the
                    // original object is left unchanged.
                    retryUpload(document.copy(replacingDocumentId = "", isReplacingDocument = false, deleteAndReplace = false, errorMessage = ""))
                }
            }
        }
    }

    /**
     * The same statuses submitRequest keeps; refreshView uses this to enable continue.
     */
    fun hasUploadedDocument(): Boolean = uploadedDocumentsAdapter.currentList.any {
        it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
    }

    fun updateDocumentCount(count: Int) {
        binding.footerText.text = count.toString()
    }

    fun updateTotalSize(sizeInMb: Float) {
        // Example: 1.5 gives 1.50 MB; String.format uses the default locale, so the separator can
        // be a comma.
        binding.subtitleText.text = String.format("%.2f MB", sizeInMb)
    }

    fun setAllUploaded(isAllUploaded: Boolean) = setContinueButtonEnabled(isAllUploaded)

    fun setContinueButtonEnabled(isEnabled: Boolean) {
        // setLoading writes the same flag, so whichever runs last wins.
        binding.submitButton.isEnabled = isEnabled
    }

    fun setLoading(isLoading: Boolean) {
        binding.submitButton.isEnabled = !isLoading
    }

    fun showMessage(message: String) = showCustomToast(this, message)

    fun showErrorMessage(message: String) = showCustomToast(this, message)

    /**
     * The send button's and the send options' next step: from the documents page it turns to the recipients page;
     * there it creates the request for others (CreateOthersSignRequestJob), saves a reopened draft
     * (UpdateOthersSignRequestCoroutine), or, when the template option was chosen, creates the template
     * (CreateTemplateRequestJob) or saves the reopened one (SaveTemplateLambda). The recipients page's fields are the
     * expiry days, the reminder switch and period, the validity date, description, sequential switch and notes.
     */
    fun submitRequest() {
        // On the documents page the button turns to the recipients page instead of sending.
        if (binding.flipper.displayedChild == 0) {
            handleViewAction()
            return
        }
        // Rows still uploading, new or failed are left out of the request.
        val documents = uploadedDocumentsAdapter.currentList.filter {
            it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
        }
        val name = binding.summaryInput.text?.trim().toString()
        val expiry = binding.nameInput.text?.trim().toString()
        // A period that is not a number counts as 0.
        val period = binding.addressInput.text?.trim().toString().parseIntOrDefault(0)
        val reminder = binding.itemDetails.toggleSwitch.isChecked
        val validity = binding.contactDetails.inputField.text?.toString()
        val description = binding.emailInput.text?.trim().toString()
        val sequential = binding.notifySwitch.isChecked
        val notes = binding.phoneInput.text?.trim().toString()
        // Example: a reopened template gives save_template, the template option on a new request
        // gives createTemplate, and a reopened draft gives updateOthersSignRequest.
        val apiName = when {
            viewModel.isLocalOnly -> if (viewModel.requestId.isNotEmpty()) "save_template" else "createTemplate"
            viewModel.requestName.isNotEmpty() -> "updateOthersSignRequest"
            else -> "createOthersSignRequest"
        }
        // apiName is the loading state's tag, which tells the networkEvents handler which call is
        // running.
        viewModel.networkEvents.value = NetworkState.loading(getString(R.string.please_wait), apiName)
        // The job is kept in sendingSession, so the view model holds the running send.
        viewModel.sendingSession = lifecycleScope.launch {
            when (apiName) {
                "save_template" -> SaveTemplateLambda(viewModel, documents, name, expiry, period, reminder, description, sequential, notes).invoke()
                "createTemplate" -> CreateTemplateRequestJob(viewModel, documents, name, expiry, period, reminder, description, sequential, notes).run()
                "updateOthersSignRequest" -> UpdateOthersSignRequestCoroutine(viewModel, documents, name, expiry, period, reminder,
                    validity.getOrDefault(""), description, sequential, notes).execute()
                else -> CreateOthersSignRequestJob(viewModel, documents, name, expiry, period, reminder, validity, description, sequential, notes).run()
            }
        }
    }

    /**
     * These entry points all lead to submitRequest, and the two prompts below show the same send
     * options sheet.
     */
    fun submitFinalizedRequest() = submitRequest()

    fun resumeFinalizedRequest() = submitRequest()

    fun resumeDraftRequest() = submitRequest()

    fun showSelfSignPrompt() = sendRequestOptionsBottomSheet.show()

    fun showFinalizePrompt() = sendRequestOptionsBottomSheet.show()

    fun onSingleRecipientAdded() {
        // With a single recipient the sequential switch is disabled.
        binding.notifySwitch.isEnabled = false
    }

    fun onPermissionGranted() = handleUploadOptionClick(this)

    fun handleViewAction() {
        // Toggles between page 0 and page 1, then refreshView updates the summary and continue
        // button.
        binding.flipper.displayedChild = if (binding.flipper.displayedChild == 0) 1 else 0
        refreshView(this)
    }

    fun onStartDrag(holder: RecyclerView.ViewHolder) {
        // Before the helper is set in onCreate, drag requests are ignored.
        itemTouchHelper?.startDrag(holder)
    }

    override fun onRecipientSelected(position: Int, recipientDetails: RecipientDetails) {
        viewModel.updateRecipient(position, recipientDetails)
    }

    override fun onInputEntered(requestCode: Int, text: String, fieldType: String) {
        // 45 names a new folder, 46 a new document type.
        when (requestCode) {
            // Other request codes are ignored.
            45 -> lifecycleScope.launch { FetchRequestFolder(viewModel, text, "addFolder").fetch() }
            46 -> lifecycleScope.launch { FetchRequestType(viewModel, text, "addTYP").fetch() }
        }
    }

    override fun onOptionClicked(requestCode: Int) {}

    /** The validity sheet's date goes to the validity row as day/month/year, the form ShowDatePickerAction asks for. */
    override fun onDateSelected(dateTime: Long, dateFormat: String) {
        // The chosen millis also go to the view model's selectedRequestId.
        viewModel.selectedRequestId.value = dateTime
        binding.contactDetails.inputField.setText(formatDate(java.util.Date(dateTime), dateFormat))
    }

    companion object {
        fun refreshView(activity: ZSSDKCreatorActivity) {
            // The summary shows only on the documents page, and continue is enabled only when at
            // least one document is uploaded.
            val onDocuments = activity.binding.flipper.displayedChild == 0
            activity.binding.summaryLayout.visibility = if (onDocuments) View.VISIBLE else View.GONE
            activity.setContinueButtonEnabled(activity.hasUploadedDocument())
        }

        fun startScanner(activity: ZSSDKCreatorActivity) {
            // Only success is handled: the sender goes to onGoogleScanSuccess, which launches it.
            activity.documentScanner.getStartScanIntent(activity)
                .addOnSuccessListener(OnSuccessListener { activity.onGoogleScanSuccess(it) })
        }

        /** Opens the document picker for PDFs (several at once). */
        fun handleUploadOptionClick(activity: ZSSDKCreatorActivity) {
            // Openable documents only, limited to PDF, with several picked at once;
            // FilePickResultHandler receives the result.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/pdf"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            activity.filePickerLauncher.launch(intent)
        }

        /**
         * Example: a named recipient reads as name (email); without a name only the email is
         * shown.
         */
        fun recipientLabel(recipient: RecipientDetails): String =
            if (recipient.recipientName.isNullOrEmpty()) recipient.recipientEmail.getOrDefault("")
            else "${recipient.recipientName} (${recipient.recipientEmail.getOrDefault("")})"
    }
}
