package com.zoho.sign.sdk.editor

import adapter.AnimatorFactory
import app.ui.adapter.OptionListener
import app.ui.adapter.PagePagerAdapter
import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import base.BaseActivity
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.convertUnitsToPixels
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.scaleBitmap
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showToastFromResource
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.views.ZSSDKZoomView
import contacts.AppticsModule
import contacts.DeviceInfoDao
import app.binding2.EditorBinding
import datepicker.DatePickerSheet
import download.DownloadProgressCallback
import fieldfactory.createFieldModel
import sign.field.model.SignFieldModel
import fileutils.FileCopier
import lens.LensPair
import app.editor.listeners.SignerCallbacks
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import signing.RedrawUpdateListener
import app.signing.ui.SigningErrorListener
import app.signing.EditorViewModel
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener,
    RedrawUpdateListener, SignerCallbacks, LensPair.Listener,
    DownloadProgressCallback, AppticsModule, DatePickerSheet.DateSelectionListener, OptionListener,
    SigningErrorListener, DocumentActionsListener, DeviceInfoDao, BooleanListener {

    lateinit var editorBinding: EditorBinding
    /**
     * The ViewModel is scoped to this activity and is created on first access.
     */
    val viewModel by lazy { ViewModelProvider(this).get(EditorViewModel::class.java) }

    var activeFieldView: View? = null


    var deleteMenuItem: MenuItem? = null
    var actionMenuItem: MenuItem? = null
    var attachmentMenuItem: MenuItem? = null
    var fieldsMenuItem: MenuItem? = null
    var fieldsBadgeItem: MenuItem? = null
    var helpMenuItem: MenuItem? = null
    var menuPrint: MenuItem? = null
    var downloadMenuItem: MenuItem? = null
    var downloadMenuItem2: MenuItem? = null
    var closeMenuItem: MenuItem? = null
    var editMenuItem: MenuItem? = null
    var zoomScale: Float = 0f
    var pageAdapter: PagePagerAdapter? = null
    var popupWindow: PopupWindow? = null

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * this launcher is created as a property.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * This also hides the send or finish button, not only the menu items.
     */
    fun hideActionMenu() {
        updateActionMenuItems2(false)
        updateActionMenuItems(false)
        deleteMenuItem?.isVisible = false
        actionMenuItem?.isVisible = false
        attachmentMenuItem?.isVisible = false
        fieldsMenuItem?.isVisible = false
        fieldsBadgeItem?.isVisible = false
        helpMenuItem?.isVisible = false
        menuPrint?.isVisible = false
        downloadMenuItem?.isVisible = false
        downloadMenuItem2?.isVisible = false
        closeMenuItem?.isVisible = false
        editMenuItem?.isVisible = false
        editorBinding.sendOrFinishBtn.visibility = View.GONE
    }



    fun openUrlInCustomTab(location: String) {
        try {
            var colorScheme: Int
            val builder = CustomTabsIntent.Builder()

            // Theme mode 0 maps to the system scheme, 1 to light, and any other value to dark.
            when (ZSSDK.getInstance().getZSSDKRepository().signPreferenceRepository.getAppThemeMode()) {
                0 -> colorScheme = CustomTabsIntent.COLOR_SCHEME_SYSTEM
                1 -> colorScheme = CustomTabsIntent.COLOR_SCHEME_LIGHT
                else -> colorScheme = CustomTabsIntent.COLOR_SCHEME_DARK
            }

            builder.setColorScheme(colorScheme)

            val customTabsIntent = builder.build()

            // The tab opens the result of getRedirectUrl, not the raw location.
            customTabsIntent.intent.data = Uri.parse(getRedirectUrl(location))
            ContextCompat.startActivity(
                this,
                customTabsIntent.intent,
                customTabsIntent.startAnimationBundle
            )
            // The activity closes only after the tab was launched. If launching fails, it stays
            // open and shows a toast.
            finish()
        } catch (ex: Exception) {
            val message = getString(R.string.unable_to_load_custom_tab)
            showCustomToast(this, message)
        }
    }

    fun scrollToPage(pageNumber: Int) {

        // A page number of -1 means there is no page to show, so nothing scrolls and the adapter
        // is not refreshed.
        if (pageNumber == -1) return

        val binding = editorBinding
        with(binding) {
            pager.setCurrentItem(pageNumber, true)
            pageAdapter?.notifyDataSetChanged()
        }
    }

    fun setFieldImage(fieldModel: SignFieldModel, view: View) {
        var bitmap: Bitmap? = null
        val model = fieldModel.fieldName
        // An empty value with a non-empty fieldName means fieldName holds Base64 image data.
        // Otherwise value is a file path.
        if (fieldModel.value.isEmpty() && !model.isNullOrEmpty()) {
            bitmap = decodeBase64ToBitmap(model)
        } else if (fieldModel.value.isNotEmpty()) {
            val file = File(fieldModel.value)
            val imagePath = file.rotateImageByExif(this)
            // The EXIF-rotated copy is decoded first. If that decode returns null, the unrotated
            // file is used instead.
            val fileSbit = BitmapFactory.decodeFile(imagePath.absolutePath)
            bitmap = if (fileSbit != null) {
                fileSbit
            } else {
                BitmapFactory.decodeFile(file.absolutePath)
            }
        }
        if (bitmap != null) {
            // Scaling runs only when some source decoded. If neither did, the field view is still
            // marked active but no image is applied.
            bitmap = scaleBitmap(bitmap, 1999)
        }

        activeFieldView = view
        val state = getEditorViewModel()
        // These must be set before the call below, because onSignatureBitmapReady dereferences
        // activeFieldView with !! when it applies the bitmap.
        state.activeFieldViewId = view.id

        // With isApi = true and no other flag, no aspect ratio is recomputed and no signature
        // update is triggered. The bitmap is only placed into the field.
        bitmap?.let { onSignatureBitmapReady(fieldModel.tabIndex, it, isApi = true) }
    }

    fun onPageSelected(pageNumber: Int) {
        val state = getEditorViewModel()
        val positionList = state.pagePositions
        // If the index has no entry in pagePositions, pageWidth and pageHeight keep their previous
        // page's values.
        if (positionList.isNotEmpty() && positionList.size > pageNumber) {
            val positionModel = positionList[pageNumber]
            val documentId = positionModel.documentId
            val currentPageNumber = positionModel.pageNumber
            val size = positionModel.pageSize
            state.pageWidth = size.width
            state.pageHeight = size.height
            refreshPageState(currentPageNumber, documentId)
        }

        // This must run after the page size update above, because the pixel size is derived from
        // the new pageWidth.
        state.fieldPixelSize =
            convertUnitsToPixels(resources, state.fieldUnitSize, state.pageViewWidth, state.pageWidth).roundToInt()

        // On the first visit to a page, its fields start from an empty map. On a later visit, the
        // selected recipient's fields are reused, and only when at least one recipient exists.
        if (!state.loadedPages.contains(pageNumber)) {

            state.loadedPages.add(pageNumber)
            getEditorViewModel().currentFields = mutableMapOf()
            // The page view is found by its "Page" tag plus the pager's current item, not by
            // pageNumber.
            val page =
                editorBinding.pager.findViewWithTag<View>("Page" + editorBinding.pager.currentItem)
            page?.let { redrawFieldsForPage(it, pageNumber, false) }
        } else {
            if (state.recipients.isNotEmpty()) {
                state.currentFields = state.recipients[state.selectedRecipientIndex].fields
                val page =
                    editorBinding.pager.findViewWithTag<View>("Page" + editorBinding.pager.currentItem)
                page?.let { redrawFieldsForPage(it, pageNumber, true) }
            }
        }
        // The page hint is dismissed as soon as any page other than the first is shown.
        if (state.isPageHintEnabled) {
            if (pageNumber != 0) {
                if (state.pageHint.isNotEmpty()) {
                    state.dismissPageHint()
                }
            }
        }

        // Branch order matters here. Field edit mode wins over every status check. REJECTED is
        // matched ignoring case, while the other statuses must match exactly.
        if (state.isFieldEditMode) {
            updateFieldViews()
            submitSelfSign()
        }
        else if (state.isSelfSign && state.isSigned) {
            hideFieldsOnCurrentPage()
        } else if (state.documentDetails?.requestStatus.equals(RequestStatus.REJECTED.status,true)) {
            hideFieldsOnCurrentPage()
        } else if (state.documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status || state.documentDetails?.requestStatus == RequestStatus.DRAFT.status || state.documentDetails?.requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status || state.documentDetails?.requestStatus == RequestStatus.MAILED.status || state.documentDetails?.requestStatus == RequestStatus.MY_PENDING.status || state.documentDetails?.requestStatus == RequestStatus.VIEWED.status) {
            refreshFieldViews()
            if (state.documentDetails?.requestStatus == RequestStatus.DRAFT.status) {
                submitSelfSign()
            } else if (state.documentDetails?.requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                submitSelfSign()
            }
        }

        state.currentPage = pageNumber
    }

    fun onSignatureBitmapReady(
        currentPageNumber: Int,
        bitmap: Bitmap,
        isInitials: Boolean = false,
        isSelf: Boolean = false,
        isApi: Boolean = false,
        isEdit: Boolean = false
    ) {
        val state = getEditorViewModel()
        // Read-only mode skips the aspect ratio updates and field creation, but the bitmap is
        // still applied to the field below.
        if (!state.isReadOnly) {
            if (isInitials && !isApi) {
                if (isEdit) {
                    getSignatureViewModel().updateSignatures(isInitial = true, isSignature = true)
                }
                // This branch recomputes both ratios from the stored bitmaps, not from the passed
                // bitmap. A null bitmap turns both operands into 0f, and 0f / 0f is NaN.
                val initials = state.initialsBitmap
                state.initialsAspectRatio =
                    floatOrZero(initials?.width?.toFloat()) / floatOrZero(initials?.height?.toFloat())
                val signature = state.signatureBitmap
                state.signatureAspectRatio =
                    floatOrZero(signature?.width?.toFloat()) / floatOrZero(signature?.height?.toFloat())
            } else if (isInitials) {
                if (isEdit) {
                    getSignatureViewModel().updateSignatures(isInitial = true)
                }
                // For example, a 400x100 bitmap gives an aspect ratio of 4.0.
                state.initialsAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            } else if (isSelf) {
                getSignatureViewModel().updateSignatures(isSelf = true)
                state.selfAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            } else if (!isApi) {
                if (isEdit) {
                    getSignatureViewModel().updateSignatures(isSignature = true)
                }
                state.signatureAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            }
            // An activeFieldViewId of -1 means no field is active, so a new field is built from
            // the defaults for the selected field type.
            if ((state.isSelfSign || state.isEditable()) && state.activeFieldViewId == -1) {
                val fieldType = state.selectedFieldType.value
                val margin = createFieldModel(state.fieldDefaults, fieldType)

                constructField("", margin, null)
            }
        }
        // currentPageNumber is used as the key into recipientFields. Any failure here, such as a
        // missing recipient or a null activeFieldView, is only printed.
        try {
            val signModels = state.recipients[state.selectedRecipientIndex].recipientFields
            val currentSignFieldModel = signModels[currentPageNumber]
            if (currentSignFieldModel != null) {
                setImageFieldBitmap(activeFieldView!!, activeFieldView!!.findContainerView(), currentSignFieldModel, bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun makeAvailableOffline() {
        val state = getEditorViewModel()
        val requestId = getOrDefault(state.requestId, "")
        val signId = getOrDefault(state.signId, "")
        val domainDocumentDetails = getDocumentViewModel().documentDetails.value
        val pagePositionJson = toJsonPagePositionMap(state.pagePointSizes)
        val zid = signUtils.getZuid().value

        // Copies the cached document and writes its details to parser.txt in the user's folder.
        var stream: FileOutputStream? = null
        // flag is true only when every step succeeds. The stream is closed on both paths.
        // Throwables that are not Exceptions are rethrown after closing.
        val flag = try {
            val orgDir = File(signUtils.getCacheFolder(requestId))
            val usrDir = File(getUserFilesDirectory(zid) + File.separator + requestId)
            // The cached folder is copied under requestId, while parser.txt is written under
            // signId.
            FileCopier.copy(orgDir, usrDir)
            val json = JsonUtil.getInstance().constructJsonFromDocumentDetails(domainDocumentDetails, pagePositionJson)
                ?: throw Exception("Invalid Document Details")
            val dir =
                File(getUserFilesDirectory(zid) + File.separator + signId)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val docsparserFile =
                File(getUserFilesDirectory(zid) + File.separator + signId + File.separator + "parser.txt")
            // Any earlier parser.txt is removed so its content is fully replaced.
            if (docsparserFile.exists()) {
                docsparserFile.delete()
            }
            docsparserFile.createNewFile()
            val outputStream = FileOutputStream(docsparserFile)
            stream = outputStream
            outputStream.write(json.encodeToByteArray())
            outputStream.flush()
            true
        } catch (e: Exception) {
            stream?.close()
            false
        } catch (e: Throwable) {
            stream?.close()
            throw e
        }
        if (flag) {
            stream?.close()
        }

        var status = ""
        if (flag) {
            status = "success"
        } else status = "failed"
        if (status == "success") {
            logEvent(EventsName.MAKE_AVAILABLE_OFFLINE.eventName)
            state.isAvailableOffline = true
            val message = getString(R.string.document_available_offline)
            showCustomToast(this, message)
            // After a successful offline copy, the fields menu item stays hidden.
            fieldsMenuItem?.isVisible = false
        } else {
            val message = getString(R.string.unable_to_make_available_offline)
            showCustomToast(this, message)
        }

    }

    fun downloadDocument() {
        val hasPermission: Boolean
        // From API 30 on, no write-storage permission is requested. On older versions, a denied or
        // pending request ends the call, and because the launcher callback is empty, the user has
        // to start the download again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasPermission = true
        } else {
            val title = getString(R.string.storage_permission_title)
            val message = getString(R.string.storage_permission_message)
            hasPermission = requestPermissionWithRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, title, message, permissionLauncher
            )
        }
        if (!hasPermission) return

        logEvent(EventsName.DOWNLOAD.eventName)
        val state = getEditorViewModel()
        if (state.isSelfSign) {
            startDownload()
        } else if (state.isReadOnly) {
            startDownload(isReadOnly = true)
        } else {
            // A completed sent request downloads in the background. KEEP leaves an already queued
            // "sign_sdk_download_worker" job in place and drops the new request. Without a Wi-Fi
            // or mobile connection, only a toast is shown.
            if (state.isSentRequest) {
                if (state.isCompleted) {
                    if (hasWifiOrMobileConnection()) {
                        val state = getEditorViewModel()
                        val workManager = WorkManager.getInstance(this)
                        val request =
                            ZSSDKDownloadWorker.createRequest(
                                getOrDefault(state.documentDetails?.requestName, ""),
                                getOrDefault(state.documentDetails?.requestId, ""), getOrDefault(
                                    state.documentDetails?.actionId,
                                    ""
                                ),
                                downloadFileName = getOrDefault(state.downloadFileName, "")
                            )
                        workManager.enqueueUniqueWork(
                            "sign_sdk_download_worker",
                            ExistingWorkPolicy.KEEP, request
                        )

                        val message = getString(R.string.you_will_be_notified)
                        showCustomToast(this, message)
                    } else showToastFromResource(this)

                } else {
                    startDownload(true)
                }
            } else
                startDownload()
        }
    }

    override fun handleSignException(signSDKException: ZSSDKFailureException) {
        signUtils.openExceptionDialog(this, signSDKException, fragmentManager = supportFragmentManager)
    }

    fun onCloudProviderSelected(provider: DomainCloudProvider) {
        val state = getEditorViewModel()
        state.selectedCloudProvider = provider
        if (state.isSelfSign) {
            // Cloud provider 10 starts self signing directly. Providers 20 and 25 log an event and
            // show a message with request code 44 or 43. Providers 40 and 50 load an OTP. Any
            // other id does nothing.
            when (provider.cloudProviderId) {
                10 -> {
                    startSelfSigning()
                }
                20, 25 -> {
                    if (provider.cloudProviderId == 20) logEvent(
                        EventsName.EMUDHRA_SELF_SIGNING.eventName
                    ) else logEvent(EventsName.AADHAAR_SELF_SIGNING.eventName)
                    val title =
                        if (provider.cloudProviderId == 20) getString(2131953847) else getString(2131953582)

                    val message =
                        if (provider.cloudProviderId == 20) getString(
                            R.string.edit_mode_certificate_otp_message
                        ) else getString(
                            2131953716
                        )
                    if (provider.cloudProviderId == 20) {
                        loadWithMessage(
                            requestCode = 44,
                            title = title,
                            message = message
                        )
                    } else loadWithMessage(
                        requestCode =
                        43, title = title, message = message
                    )
                }
                40, 50 -> {
                    getSignatureViewModel().loadCloudProviderOtp(
                        provider.cloudProviderId,
                        getString(2131954000)
                    )
                }
            }
        } else {
            // An unpaid payment must be settled through the payment dialog before cloud provider
            // signing starts.
            val model = state.paymentDetails
            if (model.hasPayment && !model.isPaid) {
                showPaymentDialog()
            } else {
                startCloudProviderSigning(provider)
            }
        }
    }
}
