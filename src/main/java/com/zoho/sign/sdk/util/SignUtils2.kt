/*
 * Holds the sign SDK's shared helpers behind one lazily created SignUtils2 instance, whose
 * applicationContext, applicationName and clientCallback must be set before most calls. A
 * downloaded document goes from downloadDocument, which writes the response body to a PDF in a
 * per-request cache folder, into renderPdfPages, which turns each page into a JPEG and returns
 * each page's size in points. showErrorDialog routes a ZSSDKFailureException to a dialog, a toast,
 * a logout, a store-update prompt or a tagged fragment, and fragment tags keep a second copy from
 * being added. Other methods build multipart upload parts from bitmaps and URIs, read and write
 * per-user files, encode strings, and suspend a coroutine until the app's TokenProvider answers.
 */
package com.zoho.sign.sdk.util

import app.model.FileInfo
import sign.field.model.SignFieldModel
import app.dialog3.ConfirmDialogFragment
import app.dialog3.CreateOrgFragment
import app.dialog3.ErrorDialogFragment
import app.dialog3.InputDialogFragment
import app.dialog3.ProfileEmailDialogFragment
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.content.Intent
import provider.LogoutListener
import provider.TokenProvider
import com.google.gson.Gson
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PageSize
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.commitFragmentTransaction
import com.zoho.sign.sdk.extension.copyUriToCacheFile
import com.zoho.sign.sdk.extension.getMimeType
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getPackageInfoCompat
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.extension.getSavedBitmap
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.saveProfileBitmap
import com.zoho.sign.sdk.extension.showCustomToast
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences

/**
 * One shared instance carries app-wide state (context, token provider, zuid, theme), so every
 * helper that reads applicationContext or clientCallback depends on that single object having been
 * set up first.
 */
class SignUtils2 {
    companion object {
        /**
         * Holds the single instance once getInstance has created it; it stays null until the first
         * call.
         */
        private var instance: SignUtils2? = null

        fun getInstance(): SignUtils2 {
            // The first null check skips the lock once the instance exists, and the second check
            // inside the lock stops two threads that both saw null from each creating their own
            // instance.
            return instance ?: synchronized(this) {
                instance ?: SignUtils2().also { instance = it }
            }
        }

        /** [urlDecode] of the shared instance, for callers that hold no instance. */
        fun urlDecode(value: String?): String? = getInstance().urlDecode(value)

        /** An error notice with the message as given (no exception to read it from). */
        fun displayErrorDialog(message: String, fragmentManager: FragmentManager, onPrimeryBtnClick: (() -> Unit)? = null) {
            // Cancelable is always true here and no title or button text is passed, so the confirm
            // dialog falls back to its own defaults.
            DialogUtils.showConfirmDialog(message = message, cancelable = true, onPositive = onPrimeryBtnClick, fragmentManager = fragmentManager)
        }
    }

    private var gson: Gson? = null
    /**
     * The three lateinit fields must be assigned before use; reading one that is still unset
     * throws UninitializedPropertyAccessException, so getUserAgent, getCacheFolder,
     * awaitCallbackResult and the dialog helpers all need them set first.
     */
    lateinit var applicationName: String
    lateinit var clientCallback: TokenProvider
    lateinit var applicationContext: Context

    var apiHelper: SignFieldModel? = null

    /**
     * Creates the Gson on first request and reuses it for every later call on this instance.
     */
    fun getGson(): Gson {
        if (gson == null) {
            gson = Gson()
        }
        return gson as Gson
    }

    var appName: String? = "ZohoSign"
    internal var organizations: ArrayList<DomainCheckoutOrganizations>? = null
    var zuid: String? = null
    var themeId: Int = 2132017669
    var isEnabled: Boolean = false
    var placeholder: String? = ""
    var bitmap: Bitmap? = null

    fun getUserZuid(): String {
        // A zuid that was never set (for example, before awaitCallbackResult has run) comes back
        // as an empty string instead of null.
        return zuid.getOrDefault("")
    }

    fun getAppVersionCode(): Int {
        try {
            // From API 28 the long version code is read and narrowed to Int, and earlier releases
            // use the older int field; if the package is not found, the catch logs the error and
            // the method returns 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                applicationContext.packageManager.getPackageInfoCompat(applicationContext.packageName).longVersionCode.toInt().intOrDefault(0)
            } else {
                applicationContext.packageManager.getPackageInfoCompat(applicationContext.packageName).versionCode.intOrDefault(0)
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        }
        return 0
    }

    fun isTablet(): Boolean {
        return applicationContext.resources.getBoolean(R.bool.is_tablet)
    }

    fun getAppVersionName(): String {
        try {
            // An unknown package or a null versionName both end as an empty string, so callers
            // such as getUserAgent never see null.
            return applicationContext.packageManager.getPackageInfoCompat(applicationContext.packageName).versionName.getOrDefault("")
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        }
        return ""
    }

    fun getResourceString(resId: Int): String {
        return applicationContext.getString(resId)
    }

    fun getFormattedString(resId: Int, argument: Any): String {
        return applicationContext.resources.getString(resId, argument)
    }

    fun getUserAgent(): String {
        val sdkVersion = getAppVersionName()
        // Tablets get a fixed ZohoSign label with a Tablet marker, while phones use
        // applicationName. In both forms the version name appears twice, once after the name and
        // once as the last item inside the brackets, e.g. (applicationName/versionName (Android
        // release; manufacturer/model/sdkInt/versionName)).
        return if (isTablet()) {
            "(ZohoSign/$sdkVersion/Tablet (Android ${android.os.Build.VERSION.RELEASE}; ${android.os.Build.MANUFACTURER}/${android.os.Build.MODEL}/${android.os.Build.VERSION.SDK_INT}/${getAppVersionName()})"
        } else {
            "($applicationName/$sdkVersion (Android ${android.os.Build.VERSION.RELEASE}; ${android.os.Build.MANUFACTURER}/${android.os.Build.MODEL}/${android.os.Build.VERSION.SDK_INT}/${getAppVersionName()})"
        }
    }

    fun getCacheFolder(folderName: String): String {
        // The folder sits at cacheDir/<zs_sdk string>/folderName. For folderName "r1" that is
        // cacheDir/<zs_sdk string>/r1. The system may clear this storage, so callers treat its
        // contents as rebuildable.
        val filePath = "${applicationContext.cacheDir}${File.separator}${getResourceString(R.string.zs_sdk)}${File.separator}${folderName}"
        val dir = File(filePath)
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned even if the folders
            // could not be created.
            dir.mkdirs()
        }
        return filePath
    }


    /**
     * The coroutine stays suspended until the TokenProvider calls onAccessTokenReceived. If it
     * never calls back the caller waits forever, and a second call to onAccessTokenReceived makes
     * resume throw IllegalStateException, because a suspendCoroutine continuation resumes only
     * once.
     */
    suspend fun awaitCallbackResult(): String = suspendCoroutine { continuation ->
        val callback = object : ContinuationCallback {
            override fun onAccessTokenReceived(message: String) {
              continuation.resume(message)
            }

            override fun setZUID(zuid: String) {
                // Stores the zuid on this shared instance as a side effect, so getUserZuid sees it
                // once the provider has called setZUID.
                this@SignUtils2.zuid = zuid
            }
        }
        // The callback object is handed to the app's provider; the coroutine's result is whatever
        // message string it later passes to onAccessTokenReceived.
        clientCallback.fetchAccessToken(callback)
    }

    /**
     * How the app's TokenProvider answers fetchAccessToken: setZUID first, then "success" or the
     * error text.
     */
    interface ContinuationCallback {
        fun onAccessTokenReceived(message: String)

        fun setZUID(zuid: String)
    }

    /**
     * Opens this app's store page (forced update, error 15001).
     */
    fun navigateToStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // NEW_TASK is needed because the context passed in may be an application context rather
        // than an Activity. Without a handler for market links, startActivity throws
        // ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


    /**
     * Returns the rendered page list paired with the word success, or an empty list paired with
     * the exception message (empty if the message is null). Callers tell the two cases apart by
     * the second value, since no exception escapes this method.
     */
    fun downloadDocument(requestId: String, documentId: String, versionId: String, body: ResponseBody): Pair<ArrayList<PagePositionModel>, String> {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val fileName = documentId
            val outputFileName = fileName + ".pdf"
            val contentType = body.contentType()?.subtype
            // The stream is opened before the content-type check so that the finally block closes
            // it even when that check throws.
            inputStream = body.byteStream()
            // A response with no content type is rejected with error code 16. The catch below
            // turns this into the failure pair, and no file is written.
            if (contentType == null) throw ZSSDKFailureException(16, getResourceString(R.string.content_type_null))
            var rootPath = getCacheFolder(requestId)
            // With requestId r1, versionId v2 and documentId d3, the PDF goes to
            // <cache>/r1/v2/d3.pdf. With an empty versionId it goes straight to <cache>/r1/d3.pdf.
            if (versionId.isNotEmpty()) {
                rootPath = rootPath + File.separator + versionId
                val rootFile = File(rootPath)
                if (!rootFile.exists()) {
                    rootFile.mkdirs()
                }
            }
            val file = File(rootPath, outputFileName)
            fileOutputStream = FileOutputStream(file)
            // Reads the whole body into memory before writing, so memory use grows with the
            // document size.
            val data = inputStream!!.readBytes()
            fileOutputStream.write(data, 0, data.count())
            fileOutputStream.flush()
            // The page images go into a folder named after the document ID, next to the PDF, e.g.
            // <cache>/r1/v2/d3/ beside d3.pdf.
            val renderedPages = renderPdfPages(rootPath + File.separator + fileName, fileName, file)
            return Pair(renderedPages, "success")
        } catch (exception: Exception) {
            return Pair(ArrayList(), exception.message.getOrDefault(""))
        } finally {
            inputStream?.close()
            fileOutputStream?.close()
        }
    }

    /**
     * Takes a folder path for the page images, the name stored in each model, and the PDF to open.
     * It returns one PagePositionModel per page and throws IOException if opening or rendering
     * fails.
     */
    fun renderPdfPages(path: String, fileName: String, pdfFile: File): ArrayList<PagePositionModel> {
        val pagePositionModels = ArrayList<PagePositionModel>()
        val core = PdfiumCore(applicationContext)
        val pdfFolderPath = path
        val pdfFolderFile = File(pdfFolderPath)
        if (!pdfFolderFile.exists()) {
            pdfFolderFile.mkdirs()
        }
        var outputStream: FileOutputStream? = null
        var doc: PdfDocument? = null
        var fd: ParcelFileDescriptor? = null
        var failure: Throwable? = null
        try {
            // Each page is rendered at three times its point size. A 612 x 792 point page becomes
            // a 1836 x 2376 pixel ARGB_8888 bitmap of about 17 MB before it is recycled.
            val total: Float = 3f
            val pdfFile = pdfFile
            fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            doc = core.newDocument(fd)
            val pageCount = core.getPageCount(doc)
            for (i in 0 until pageCount) {
                // Pdfium needs a page opened before its size can be read or it can be rendered.
                core.openPage(doc, i)
                val width_ = core.getPageWidthPoint(doc, i)
                val height_ = core.getPageHeightPoint(doc, i)
                val pageSize = PageSize(width_, height_)
                // The model keeps the page size in points, not rendered pixels, and is added
                // before rendering. If a page's render throws, the whole call throws once cleanup is done.
                pagePositionModels.add(PagePositionModel(fileName, i, pageSize))
                val width = (width_ * total).toInt()
                val height = (height_ * total).toInt()
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                core.renderPageBitmap(doc, bmp, i, 0, 0, width, height)
                // Images are named by zero-based page index, so a three-page PDF gives 0.jpg,
                // 1.jpg and 2.jpg in the folder.
                val fileName = "$i.jpg"
                val filePath = File(pdfFolderFile, fileName)
                outputStream = FileOutputStream(filePath)
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // Recycling each bitmap before the next page is rendered keeps only one large page
                // bitmap in memory at a time.
                bmp.recycle()
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            failure = e
        }
        // Cleanup runs whether or not rendering failed: the document is closed before its file
        // descriptor, and closing the page output stream again has no further effect if the loop
        // already closed it.
        try {
            outputStream?.close()
            if (doc != null) core.closeDocument(doc)
            fd?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The cause is wrapped, so the IOException's message is the cause's toString, e.g.
        // java.lang.OutOfMemoryError followed by its text. downloadDocument passes that text back
        // as its failure message.
        if (failure != null) throw IOException(failure)
        return pagePositionModels
    }

    /**
     * Writes the JSON to documentPagePointSize.txt in the request's cache folder, replacing any
     * earlier copy. Any failure is logged and swallowed, so the caller is not told when the write
     * did not happen.
     */
    fun savePagePointSize(requestId: String, json: String) {
        val filepath = getCacheFolder(requestId)
        try {
            val rootFile = File(filepath)
            if (!rootFile.exists()) {
                rootFile.mkdirs()
            }
            val file = File(filepath + File.separator + "documentPagePointSize.txt")
            // Deleting and then creating the file means a shorter JSON never leaves trailing bytes
            // from a longer earlier one.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            FileOutputStream(file).use {
                it.write(json.toByteArray())
                it.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Displays a confirm dialog with the provided title and message.
     *
     * @param context The context in which the dialog is to be displayed.
     * @param title The title of the dialog. If not provided, the default alert title is used.
     * @param message The message content to be displayed in the dialog.
     * @param onPrimaryBtnClick A callback function to be invoked when the primary button is clicked.
     * @param isSecondaryBtnVisible Determines if the secondary/cancel button should be visible in the dialog.
     * @param fragmentManager The FragmentManager used to display the dialog.
     */
    fun showAlertDialog(
        context: Context,
        title: String = context.getString(R.string.alert),
        message: String,
        onPrimaryBtnClick: (() -> Unit)? = null,
        isSecondaryBtnVisible: Boolean,
        fragmentManager: FragmentManager,
    ) {
        // The primary button always reads OK, whatever title is given.
        val primaryBtnText = getResourceString(R.string.ok)
        DialogUtils.showConfirmDialog(
            title,
            message,
            primaryBtnText, isSecondaryBtnVisible,onPrimaryBtnClick, fragmentManager
        )
    }


    /** The form that names the showing activity; shouldDismissOnClick = false keeps the notice from closing on an outside tap. */
    fun showAlertDialog(
        activity: Context,
        message: String,
        shouldDismissOnClick: Boolean = true,
        fragmentManager: FragmentManager,
    ) {
        // The title falls back to the default alert string from the overload above, and no click
        // callback is passed.
        showAlertDialog(activity, message = message, isSecondaryBtnVisible = shouldDismissOnClick, fragmentManager = fragmentManager)
    }

    /** Null title or button text take the defaults. */
    fun showConfirmDialog(
        title: String?,
        message: String,
        positiveBtnTxt: String?,
        cancelable: Boolean,
        onPositive: (() -> Unit)?,
        fragmentManager: FragmentManager,
    ) {
        DialogUtils.showConfirmDialog(title, message, positiveBtnTxt, cancelable, onPositive, fragmentManager, -1)
    }

    /**
     * Checks are made in a fixed order, and the first match wins. The common error message comes
     * first, then logout, then toast, then code 15001, then the other codes. For example, an
     * exception with haveToLogout set and code 8004 logs out and never shows the no entry page.
     */
    fun showErrorDialog(
        context: Context,
        signSDKException: ZSSDKFailureException,
        fieldName: String? = null,
        onPrimeryBtnClick: (() -> Unit)? = null,
        fragmentManager: FragmentManager,
    ) {
        val primaryBtnText = context.getString(R.string.ok)
        val error_message_ = signSDKException.getErrorMessage(fieldName)
        val error_code_ = signSDKException.errorCode
        // Matching on the message text, not the code, puts the common error ahead of every flag
        // and code check below.
        if (error_message_ == getResourceString(R.string.mobile_common_error)) {
            DialogUtils.showConfirmDialog(
                message = error_message_,
                positiveBtnTxt = primaryBtnText.getOrDefault(""),
                cancelable = true,
                onPositive = onPrimeryBtnClick,
                fragmentManager = fragmentManager
            )
        } else if (signSDKException.haveToLogout) {
            // The logout goes through the app's TokenProvider with an empty listener, so nothing
            // here waits on it or shows a dialog.
            clientCallback.logout(error_message_, LogoutListener { })
        } else if (signSDKException.showAsToast) {
            showCustomToast(context, error_message_)
        } else if (error_code_ == 15001) {
            // Code 15001 shows an update prompt whose positive button opens the store page through
            // navigateToStore.
            DialogUtils.showConfirmDialog(getResourceString(R.string.update), getResourceString(R.string.ios_new_version), getResourceString(R.string.update), true,
                {
                    navigateToStore(context)
                           },
                fragmentManager,
            )
        } else if (error_code_ != 12007 && error_code_ != 3002) {
            if (error_code_ == 8004) {
                // Code 8004 shows the full no entry page in place of a dialog.
                showNoEntryPage(fragmentManager, error_message_)
            } else if (error_code_ != 3001 && error_code_ != 8044) {
                DialogUtils.showConfirmDialog(
                    message = error_message_.getOrDefault(""),
                    cancelable = true,
                    onPositive = onPrimeryBtnClick,
                    fragmentManager = fragmentManager
                )
            } else if (error_code_ == 3001) {
                showCustomToast(context, error_message_)
                // The tag check keeps a second create-organisation dialog from being shown while
                // one is already in the FragmentManager; the toast still shows each time.
                if (fragmentManager.findFragmentByTag("createOrgTag") == null) {
                    val createOrgFragment = CreateOrgFragment()
                    createOrgFragment.show(fragmentManager, "createOrgTag")
                }
            } else if (error_code_ == 8044) {
                // Code 8044 shows the message as a toast and then asks the user to verify their
                // email through showVerifyMailDialog.
                showCustomToast(context, error_message_)
                showVerifyMailDialog(fragmentManager)
            }
        } else {
            DialogUtils.showConfirmDialog(
                message = error_message_.getOrDefault(""),
                cancelable = true,
                onPositive = onPrimeryBtnClick,
                fragmentManager = fragmentManager
            )
        }
    }

    /**
     * Shows the no entry page with the provided error message.
     *
     * @param fragmentManager The FragmentManager used to display the no entry page fragment.
     * @param errorMessage The error message to be displayed on the no entry page.
     */
    fun showNoEntryPage(fragmentManager: FragmentManager, errorMessage: String) {
        // The noEntryPageTag lookup stops a second copy from being added while one is present.
        if (fragmentManager.findFragmentByTag("noEntryPageTag") == null) {
            val errorDialogFragment = ErrorDialogFragment()
            val bundle = Bundle()
            bundle.putString("errorMessage", errorMessage)
            errorDialogFragment.arguments = bundle
            // Container ID 0 adds the fragment without placing it in a layout view.
            // commitAllowingStateLoss lets this run after the activity has saved its state, at the
            // cost that the add can be lost on restore.
            fragmentManager.beginTransaction().add(0, errorDialogFragment, "noEntryPageTag").commitAllowingStateLoss()
        }
    }

    /**
     * Displays a progress dialog with the provided message.
     *
     * @param fragmentManager The FragmentManager used to manage the dialog's fragment.
     * @param message The message to be displayed on the progress dialog.
     */
    fun showProgressDialog(
        fragmentManager: FragmentManager,
        message: String,
    ) {
        // Nothing is shown once the FragmentManager is destroyed, since showing a dialog then
        // would throw.
        if (!fragmentManager.isDestroyed) {
            val existingFragment = fragmentManager.findFragmentByTag("progressDialogFragment")
            if (existingFragment == null) {
                if (fragmentManager.findFragmentByTag("progressDialogFragment") != null) {
                    val oldFragment = fragmentManager.findFragmentByTag("progressDialogFragment")
                    oldFragment!!.commitFragmentTransaction(fragmentManager)
                }
                // The progress notice reuses ConfirmDialogFragment with the cancel button turned
                // off and request code -1.
                val args = Bundle()
                args.putString("message", message)
                args.putBoolean("isCancelButtonEnabled", false)
                args.putInt("requestCode", -1)
                val progressDialogFragment = ConfirmDialogFragment()
                progressDialogFragment.arguments = args
                progressDialogFragment.show(fragmentManager, "progressDialogFragment")
            } else {
                // When a progress dialog already exists it is dismissed first and a new one is
                // shown with the new message, so repeated calls replace the message rather than
                // stacking dialogs.
                dismissProgressDialog(fragmentManager)
                if (fragmentManager.findFragmentByTag("progressDialogFragment") != null) {
                    val oldFragment = fragmentManager.findFragmentByTag("progressDialogFragment")
                    oldFragment!!.commitFragmentTransaction(fragmentManager)
                }
                val args = Bundle()
                args.putString("message", message)
                args.putBoolean("isCancelButtonEnabled", false)
                args.putInt("requestCode", -1)
                val progressDialogFragment = ConfirmDialogFragment()
                progressDialogFragment.arguments = args
                progressDialogFragment.show(fragmentManager, "progressDialogFragment")
            }
        }
    }

    /**
     * Dismisses the progress dialog associated with the provided FragmentManager.
     *
     * @param fragmentManager The FragmentManager used to manage the progress dialog's fragment.
     */
    fun dismissProgressDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag("progressDialogFragment") as? DialogFragment)?.let { progressDialog ->
            if (progressDialog.isAdded) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Displays the "Verify Mail" dialog if it is not already added to the provided FragmentManager.
     *
     * @param fragmentManager The FragmentManager used to manage the dialog's fragment.
     */
    fun showVerifyMailDialog(fragmentManager: FragmentManager) {
        // The verifyMailTag lookup keeps a second verify-mail dialog from being added while one is
        // present.
        if (fragmentManager.findFragmentByTag("verifyMailTag") == null) {
            val profileEmailDialogFragment = ProfileEmailDialogFragment()
            fragmentManager.beginTransaction().add(0, profileEmailDialogFragment, "verifyMailTag").commitAllowingStateLoss()
        }
    }

    /**
     * Reads offline signed field data associated with the provided signId and zuid from a file.
     *
     * @param signId The identifier used to locate the data file.
     * @param zuid The user whose files directory holds the data file.
     * @return The content of the offline signed field data file as a string.
     */
    fun readOfflineFieldData(signId: String, zuid: String): String {
        // The path is <user files dir for zuid>/<signId>/offline_signed_field_data.txt.
        val file = File("${getUserFilesDirectory(zuid)}${File.separator}$signId${File.separator}offline_signed_field_data.txt")
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(FileReader(file)).use { br ->
                var line: String? = br.readLine()
                while (line != null) {
                    // Lines are appended without their line breaks, so text spread over several
                    // lines comes back joined into one line.
                    stringBuilder.append(line)
                    line = br.readLine()
                }
            }
        } catch (e: IOException) {
            // A missing file raises FileNotFoundException, which is an IOException, so the method
            // returns an empty string rather than failing.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun getImageBitmap(signId: String, imageType: String, zuid: String): Bitmap? {
        // Only the exact, case-sensitive values Signature, Initial and Stamp map to a file. Any
        // other value, including signature in lower case, returns null without touching storage.
        val fileName = when (imageType) {
            "Signature" -> {
                "signature.png"
            }

            "Initial" -> {
                "initial.png"
            }

            "Stamp" -> {
                "stamp.png"
            }
            else -> null
        }
        return if (fileName != null) {
            // The file names match those that saveSignatureImages writes.
            getSavedBitmap(signId, fileName, zuid)
        } else {
            null
        }
    }


    /**
     * Decodes a Base64-encoded string into a Bitmap.
     *
     * @param encoded_string The Base64-encoded string to be decoded.
     * @return The decoded Bitmap, or null if the input string is null.
     */
    fun decodeBitmap(encoded_string: String?): Bitmap? {
        if (encoded_string == null) {
            return null
        }
        // NO_WRAP decoding still accepts input with line breaks. Text that is not valid Base64
        // makes Base64.decode throw IllegalArgumentException, which is not caught here.
        val imageBytes = Base64.decode(encoded_string, Base64.NO_WRAP)
        // decodeByteArray returns null when the bytes are not an image it can read, including the
        // empty array decoded from an empty string.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    fun urlDecode(value: String?): String? {
        // Null and empty input both return null, not an empty string.
        if (value.isNullOrEmpty())
            return null
        var decoded: String? = null
        try {
            val percentStr = "<percentage>"
            val plusStr = "<plus>"
            val sb = StringBuffer()
            val chararr = value.toCharArray()
            for (c in chararr) {
                when {
                    c == '%' -> {
                        sb.append(percentStr)
                    }
                    c == '+' -> {
                        sb.append(plusStr)
                    }
                    else -> {
                        sb.append(c)
                    }
                }
            }
            decoded = sb.toString()
            URLDecoder.decode(decoded, "UTF-8")
            value.replace(percentStr.toRegex(), "%")
            decoded = value.replace(plusStr.toRegex(), "+")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decoded
    }

    fun urlEncode(value: String?): String {
        // Null and empty input both give an empty string. Any failure in encoding is logged and
        // also gives an empty string.
        if (value.getOrDefault("").isEmpty()) return ""
        var res = ""
        try {
            // Spaces become + and reserved characters are percent-encoded in UTF-8, e.g. a b&c
            // becomes a+b%26c.
            res = URLEncoder.encode(value.getOrDefault(""), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return res
    }

    /**
     * 0 is sign, 1 is view and 2 is in-person sign. Every other value, including negatives and 3
     * and above, is treated as an approver.
     */
    fun getActionType(approverOrder: Int): String {
        return when (approverOrder) {
            0 -> {
                ActionType.SIGN.type
            }
            1 -> {
                ActionType.VIEW.type
            }
            2 -> {
                ActionType.INPERSONSIGN.type
            }
            else -> {
                ActionType.APPROVER.type
            }
        }
    }

    /**
     * Content URIs are described from the resolver's metadata, file URIs from the file itself, and
     * any other scheme (or a failed file URI parse) returns null.
     */
    fun getFileInfo(contentResolver: ContentResolver, uri: Uri): FileInfo? {
        if (uri.scheme == "content") {
            val mimeType = contentResolver.getType(uri)
            val fileInfo = FileInfo()
            fileInfo.fileFormat = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType) ?: ""
            // -1 means the size is not known yet. It stays -1 if the provider has no size column.
            fileInfo.fileSize = -1
            fileInfo.fileUri = uri
            val cursor: Cursor?
            try {
                // A provider that throws on query, for example a SecurityException without
                // permission, makes the whole lookup return null.
                cursor = contentResolver.query(uri, null, null, null, null)
            } catch (e: Exception) {
                return null
            }
            // The cursor is closed when this block ends, even if it was null or empty.
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    val columnDisplyName =
                        cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                    val columnSize =
                        cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)
                    val columnData = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    try {
                        // The name comes first from the display name column, then from the last
                        // segment of the _data file path, then from the URI's last path segment.
                        if (fileInfo.fileName == null && columnDisplyName != -1) {
                            fileInfo.fileName = cursor.getString(columnDisplyName)
                        }
                        if (fileInfo.fileSize == -1L && columnSize != -1) {
                            fileInfo.fileSize = cursor.getInt(columnSize).toLong()
                        }
                        if (fileInfo.fileName == null && columnData != -1) {
                            val data = cursor.getString(columnData)
                            if (!TextUtils.isEmpty(data)) {
                                fileInfo.fileName = File(data).name
                            }
                        }
                        if (fileInfo.fileName == null) {
                            fileInfo.fileName = uri.lastPathSegment!!
                        }
                        if (fileInfo.fileFormat.isNullOrEmpty()) {
                            // Column 0 is read as the name, and the format is everything after its
                            // first dot, so a name of report.final.pdf gives final.pdf. A name
                            // with no dot gives an empty format.
                            val fileName = cursor.getString(0)
                            if (fileName != null && fileName.indexOf(".") != -1 && fileName.indexOf(
                                    "."
                                ) < fileName.length
                            ) {
                                fileInfo.fileFormat = fileName.substring(
                                    fileName.indexOf(
                                        "."
                                    ) + 1
                                )
                            } else {
                                fileInfo.fileFormat = ""
                            }
                        }
                    } catch (e: Exception) {
                        // A failure reading a column is logged, and the info is returned with
                        // whatever fields had been set before it.
                        e.printStackTrace()
                    }
                }
            }
            // This runs outside the cursor block, so a name is still filled in when the cursor was
            // null or had no rows.
            if (TextUtils.isEmpty(fileInfo.fileName)) {
                fileInfo.fileName = uri.lastPathSegment!!
            }
            return fileInfo
        } else if (uri.scheme == "file") {
            try {
                val file = File(URI(uri.toString()))
                val fileName = file.name
                // The format is everything after the first dot: scan.v2.png gives v2.png, and a
                // name with no dot gives an empty string.
                val fileFormat = fileName.substring(
                    if (fileName.indexOf(".") != -1) fileName.indexOf(".")
                        .plus(1) else fileName.length
                )
                val fileSize = file.length()
                val fileInfo = FileInfo()
                fileInfo.fileName = fileName
                fileInfo.fileUri = uri
                fileInfo.fileSize = fileSize
                fileInfo.fileFormat = fileFormat
                return fileInfo
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun bitmapToPart(bitmap: Bitmap?, name: String): MultipartBody.Part? {
        if (bitmap == null) return null
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 0 has no effect on the result.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val bytePart = byteArray.toRequestBody("image/*".toMediaTypeOrNull())
        // The part name is also used as its file name.
        return MultipartBody.Part.createFormData(
            name,
            name,
            bytePart
        )
    }

    fun uriToPart(uri: Uri, extension: String?, fileName: String?, name: String, context: Context): MultipartBody.Part {

        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)

        // The media type is null when no extension is given or it maps to no MIME type, and OkHttp
        // then sends the part without a content type.
        val mediaType: MediaType? = extension?.let { ext ->
            ext.getMimeType()?.toMediaTypeOrNull()
        }

        val filePart: MultipartBody.Part = inputStream.use { input ->
            if (!extension.isNullOrEmpty() && (extension == "jpg" || extension == "jpeg" || extension == "png")) {
                val tempFile: File = copyUriToCacheFile(uri, context, fileName.getOrDefault(""))
                // The image is copied to the cache and rotated to match its EXIF orientation
                // before upload, so the stream opened above is only closed, not read, on this
                // path.
                val rotatedFile = rotateImageByExif(tempFile, context)
                val requestBody = rotatedFile.asRequestBody(mediaType)
                MultipartBody.Part.createFormData(name, fileName, requestBody)
            } else {
                // A null stream (the resolver could not open the URI) gives an empty body rather
                // than an error.
                val fileBytes = input?.readBytes() ?: ByteArray(0)
                val requestBody = fileBytes.toRequestBody(mediaType, 0)
                MultipartBody.Part.createFormData(name, fileName, requestBody)
            }
        }
        return filePart
    }

    /**
     * Creates a new instance of [InputDialogFragment] with the provided configuration parameters.
     *
     * @param title The title of the dialog.
     * @param hint The hint text to be displayed in the input field.
     * @param text The initial text to be displayed in the input field.
     * @param isMultiLine Determines if the input field allows multiple lines of text.
     * @param positiveButtonText The text for the positive action button.
     * @param isInputFilter Determines if input filter is applied to the input field.
     * @return An instance of [InputDialogFragment] with the provided configuration.
     */
    /**
     * The editor's text-field form. isNeedActionButton shows the cancel button beside OK; a null
     * positive text is OK. The dialog opens with its keyboard and hint as it always does, so
     * showKeyboardonOpen and hintText change nothing there. r is the request code.
     */
    fun createInputDialog(
        title: String?,
        hint: String?,
        text: String?,
        isMultiLine: Boolean,
        positiveButtonText: String?,
        fieldType: String?,
        isNeedActionButton: Boolean,
        showKeyboardonOpen: Boolean,
        hintText: Int,
        regexPattern: String,
        regexErrorMessage: String,
        r: Int
    ): InputDialogFragment = createInputDialog(
        title, hint, text, isMultiLine, positiveButtonText ?: getResourceString(R.string.ok), fieldType,
        isShowCancelButton = isNeedActionButton, regexPattern = regexPattern, regexErrorMessage = regexErrorMessage, requestCode = r
    )

    /**
     * Packs every option into the fragment's arguments and returns it unshown, so the caller must
     * show it. The cancel text always comes from resources. isTextWatcherEnable is always true,
     * and isAnyValidation and isEnableEmptyCheck are always false. Input length defaults to 255.
     */
    fun createInputDialog(
        title: String?,
        hint: String?,
        text: String?,
        isMultiLine: Boolean,
        positiveButtonText: String = getResourceString(R.string.ok),
        fieldType: String? = null,
        isInputFilter: Boolean = false,
        isShowCancelButton: Boolean = true,
        textFilterLength: Int = 255,
        regexPattern: String = "",
        regexErrorMessage: String = "",
        requestCode: Int,
        serverErrorMessage: String = ""
    ): InputDialogFragment {
        val negativeButtonText = getResourceString(R.string.cancel)
        val inputDialogFragment = InputDialogFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("hint", hint)
        args.putString("text", text)
        args.putBoolean("multiline", isMultiLine)
        args.putString("positiveButtonText", positiveButtonText)
        args.putString("cancelButtonText", negativeButtonText)
        args.putString("fieldType", fieldType)
        args.putInt("textFilterLength", textFilterLength)
        args.putBoolean("isInputFilter", isInputFilter)
        args.putBoolean("isShowCancelButton", isShowCancelButton)
        args.putBoolean("isTextWatcherEnable", true)
        args.putBoolean("isAnyValidation", false)
        args.putBoolean("isEnableEmptyCheck", false)
        args.putString("validation_regex", regexPattern)
        args.putString("validation_error_message", regexErrorMessage)
        args.putInt("requestCode", requestCode)
        args.putString("serverErrorMessage", serverErrorMessage)
        inputDialogFragment.arguments = args
        return inputDialogFragment
    }

    /**
     * Each image is decoded and saved on its own, so an image that decodes to null is skipped
     * while the others are still saved. An empty string decodes to no bitmap and is skipped, but
     * invalid Base64 throws and stops the images after it.
     */
    fun saveSignatureImages(signature: String, initial: String, stamp: String, userId: String) {
        var drawBitmap = decodeBitmap(signature)
        drawBitmap?. let {
            saveProfileBitmap(bitmap = it, fileName = "signature.png", userId = userId)
        }
        drawBitmap = decodeBitmap(initial)
        drawBitmap?. let {
            saveProfileBitmap(bitmap = it, fileName = "initial.png", userId = userId)
        }
        drawBitmap = decodeBitmap(stamp)
        drawBitmap?. let {
            saveProfileBitmap(bitmap = it, fileName = "stamp.png", userId = userId)
        }
    }

    /**
     * Returns the SDK identifier that matches the configured scope name.
     *
     * @return The identifier for the current scope.
     */
    fun getAppScopeName(): String {
        // The scope name is read from preferences on each call, so a change there shows on the
        // next call.
        val scopeName = ZSSDKDataPreferences(applicationContext).scopeName
        // Only the two exact scope names listed map to their own identifiers. Any other value,
        // including null, gives the default identifier.
        return when (scopeName) {
            "SignSDK.ZohoSign" -> {
                "zohosignmobilenative"
            }
            "SignSDK.IAPPS" -> {
                "ZohoSignSDKIApps"
            }
            else -> {
                "ZohoSignSDK"
            }
        }
    }

    // rd: members NextDocumentClickListener uses
    /** The sign SDK's usage events go to the app's usage tracker, in the editor's event group. */
    fun trackEvent(eventName: String) = usagetracking.UsageTracker.logEvent("SIGN_SDK_GROUP", eventName)



    /** An alert showing [msgToShow] (or [content]); [isOnlyOkButton] leaves out the second button. */
    fun showAlertDialog(
        context: Context? = null,
        msgToShow: String? = null,
        content: String? = null,
        isOnlyOkButton: Boolean,
        fragmentManager: FragmentManager,
    ) = showAlertDialog(
        context ?: applicationContext, message = msgToShow ?: content.orEmpty(),
        isSecondaryBtnVisible = !isOnlyOkButton, fragmentManager = fragmentManager
    )
}

