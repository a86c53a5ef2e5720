package com.zoho.sign.sdk.editor

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.binding2.EditorBinding
import app.contacts.ZennonixModule
import app.contacts.DeviceInfoDao
import app.editor.listeners.SignerCallbacks
import app.recipient.ValidityBottomSheet
import app.signing.DocumentDownloadViewModel
import app.signing.GuestDocumentDownload
import app.signing.OwnerPageDownloader
import app.signing.TemplateDocumentDownloadJob
import app.signing.VersionAttachmentDownloadJob
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import app.ui.adapter.AnimatorFactory
import app.ui.adapter.OptionListener
import base.BaseActivity
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.views.ZSSDKZoomView
import draft.DraftSheetBsFragment
import fields.FieldAddListener
import files.FileUtils

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file shows part of the ZSSDKEditorActivity class. This part works out which document download
// to start, and starts it.
// Used here, declared in other parts:
//   fun getEditorViewModel(): EditorViewModel
//   signUtils
class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener, SignatureResultListener,
    SignerCallbacks, DraftSheetBsFragment.DraftSaveListener, FieldAddListener,
    ZennonixModule, ValidityBottomSheet.DateSelectionListener, OptionListener, SigningErrorListener, DocumentActionsListener,
    DeviceInfoDao, BooleanListener {

    lateinit var editorBinding: EditorBinding

    var currentScale: Float = 0f

    val businessViewModel: DocumentDownloadViewModel by viewModels()

    /**
     * Downloads the page images of the open documents. Unless [downloadWholePage] is set, nothing is
     * downloaded when the last download succeeded or when all page images are already cached.
     */
    fun downloadDocuments(downloadWholePage: Boolean) {
        val networkStatus = businessViewModel.networkState.value?.status

        // Only a previous SUCCESS state skips the work. A null state, LOADING or an error always
        // goes on, and downloadWholePage always forces it.
        if (networkStatus != NetworkStatus.SUCCESS || downloadWholePage) {
            val editorViewModel = getEditorViewModel()
            with(editorViewModel) {
                // This starts true, so with no documentPages, or only pages with pageCount 0, the
                // cache check passes and nothing is downloaded.
                var filesExists = true
                // A forced download or a required checkbox skips the cache check entirely.
                if (downloadWholePage || isCheckboxRequired) {
                    filesExists = false
                } else {
                    // The labelled run lets return@breaking leave both loops at the first missing
                    // page. A plain return would leave downloadDocuments instead.
                    run breaking@{
                        val actualFolderPath = getActivityCachePath(this@ZSSDKEditorActivity, documentName.getOrDefault(""))
                        // The folder path ends with a separator, so a cache path of "x/abc"
                        // becomes "x/abc/".
                        val folderPath = "$actualFolderPath${File.separator}"
                        documentPages.forEach { pgModel ->
                            for (i in 0 until pgModel.pageCount) {
                                val imgPath = editorViewModel.getImagePath(i, folderPath, pgModel.documentId)
                                // An empty path counts as an uncached page.
                                if(imgPath.isEmpty()) {
                                    filesExists = false
                                    return@breaking
                                }
                            }
                        }
                    }
                }
                if(filesExists) {
                    // Every page is cached, so success is posted with an empty message and no
                    // network call is made.
                    businessViewModel.networkState.i(NetworkState.success(""))
                    return
                }
            }

            // Every branch below hands this same list to its download.
            val list = editorViewModel.documentPages
            // Branches are tested in this order. A request that is both checkout-enabled and
            // expired takes the checkout branch, and useRootDir only counts when neither applies.
            if (editorViewModel.isCheckoutEnabled) {
                if (editorViewModel.isRecipientSigned){
                    if (editorViewModel.isCheckboxRequired) {
                        // This path reads local files, so the progress layout is hidden before the
                        // copy starts.
                        editorBinding.editorProgressLayout.visibility = View.GONE
                        val rlid = editorViewModel.documentName.getOrDefault("")
                        val zuid = signUtils.getCurrentUser().getZuid()
                        var status = "failed"

                        // Copies the user's files folder for this document, keyed by zuid and
                        // rlid, into the cache folder. Any exception leaves status "failed".
                        try {
                            val userfiledirpath = getUserFilesDirectory(zuid)
                            val inpersondownloadpath = userfiledirpath + File.separator + rlid
                            val downloadfolder = File(inpersondownloadpath)
                            val cacheFolder = File(signUtils.getCacheFolder(rlid))
                            if(cacheFolder.exists()){
                                cacheFolder.delete()
                            }
                            FileUtils.copyDirectory(downloadfolder, cacheFolder)
                            status = "success"
                        } catch (e: Exception){
                            // status stays "failed"
                        }

                        // If the local copy failed, the pages are downloaded as images instead.
                        if (status == "success"){
                            businessViewModel.networkState.k(NetworkState.success(getString(R.string.zssdk_document_downloaded_successfully), "inperson_document_download"))
                        } else {
                            businessViewModel.downloadDocumentAsImages(
                                    editorViewModel.documentName.getOrDefault(""),
                                    editorViewModel.signerRole.getOrDefault(""), list)
                        }
                    } else{
                        businessViewModel.downloadDocumentAsImages(
                                editorViewModel.documentName.getOrDefault(""),
                                editorViewModel.signerRole.getOrDefault(""), list)
                    }
                }
                else{
                    val downloadViewModel = businessViewModel
                    val requestId = editorViewModel.documentName.getOrDefault("")
                    val actionId = editorViewModel.signerRole.getOrDefault("")
                    val networkState = downloadViewModel.networkState
                    // Connectivity is checked before LOADING is posted, so when offline only
                    // NO_INTERNET is posted and no job is launched.
                    if (!hasWifiOrMobileConnection()) {
                        networkState.k(NetworkState.NO_INTERNET)
                    } else {
                        if (list.isEmpty()) {
                            networkState.k(NetworkState.error(
                                    ZSSDKFailureException(17, downloadViewModel.resourceProvider.getString(2131953804)),
                                    "guest_document_download"))
                        }
                        networkState.k(NetworkState.LOADING)
                        // Each launch gets its own new, empty map.
                        val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                        // The job runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                        // when the view model is cleared.
                        downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                                block = GuestDocumentDownload(list, downloadViewModel, requestId, pagePositions, actionId, null))
                    }
                }
            } else if (editorViewModel.isRequestExpired) {
                val downloadViewModel = businessViewModel
                // templateDetails may be null, and then an empty template id is passed.
                val templateId = editorViewModel.templateDetails?.templateId.getOrDefault("")
                val networkState = downloadViewModel.networkState
                if (!hasWifiOrMobileConnection()) {
                    networkState.k(NetworkState.NO_INTERNET)
                } else {
                    if (list.isEmpty()) {
                        networkState.k(NetworkState.error(
                                ZSSDKFailureException(17, downloadViewModel.resourceProvider.getString(2131953804)),
                                "template_document_download"))
                    }
                    networkState.k(NetworkState.LOADING)
                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                    downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = TemplateDocumentDownloadJob(list, downloadViewModel, templateId, pagePositions, null))
                }
            } else if (editorViewModel.useRootDir) {
                val downloadViewModel = businessViewModel
                val requestId = editorViewModel.documentName.getOrDefault("")
                // rootPath is passed to the job as the version id.
                val versionId = editorViewModel.rootPath.getOrDefault("")
                val networkState = downloadViewModel.networkState
                if (!hasWifiOrMobileConnection()) {
                    networkState.k(NetworkState.NO_INTERNET)
                } else {
                    if (list.isEmpty()) {
                        networkState.k(NetworkState.error(
                                ZSSDKFailureException(17, downloadViewModel.resourceProvider.getString(2131953804)),
                                "version_attachment_download"))
                    }
                    networkState.k(NetworkState.LOADING)
                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                    downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = VersionAttachmentDownloadJob(list, downloadViewModel, requestId, pagePositions, versionId, null))
                }
            } else {
                val downloadViewModel = businessViewModel
                // In the owner branch only the request id is passed, with no signer role or
                // version id.
                val requestId = editorViewModel.documentName.getOrDefault("")
                val networkState = downloadViewModel.networkState
                if (!hasWifiOrMobileConnection()) {
                    networkState.k(NetworkState.NO_INTERNET)
                } else {
                    if (list.isEmpty()) {
                        networkState.k(NetworkState.error(
                                ZSSDKFailureException(17, downloadViewModel.resourceProvider.getString(2131953804)),
                                "owner_document_download"))
                    }
                    networkState.k(NetworkState.LOADING)
                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                    downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = OwnerPageDownloader(list, downloadViewModel, requestId, pagePositions, null))
                }
            }
        }
    }

}
