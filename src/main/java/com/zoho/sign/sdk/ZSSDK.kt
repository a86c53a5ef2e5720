/*
 * Provides the single entry point that a client app uses to set up a document-signing SDK and to
 * call its network, storage and UI operations. initialize must run first, because it fills the
 * lateinit fields signSDKUtil and zssdkDataPreferences, and getZSSDKRepository reads both of them.
 * Calling most methods before then throws UninitializedPropertyAccessException. Each data method
 * gets a process-wide SignRepository, built on first use from a persistent Room database, an
 * in-memory Room database, the preferences and the SignUtils2 helper. It then calls the callback's
 * onLoading and ends with onSuccess or onError. After the service URL preferences change, and
 * around each download, the methods call NetworkProvider.clearNetwork to reset the network layer.
 */
package com.zoho.sign.sdk

import okhttp3.ResponseBody
import okhttp3.MultipartBody
import app.dialog3.CreateOrgFragment
import repository.SendingOptionsMapper
import app.signing2.SignRepository
import app.signing2.UserSettingsMapper
import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Room
import callbacks.ClientDocumentDownloaderListener
import callbacks.DownloadProgressCallback
import callbacks.ResultCallback
import provider.TokenProvider
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.deleteDirectory
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.toDomainRequestFolderList
import com.zoho.sign.sdk.extension.toDomainRequestTypeList
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.util.SignUtils
import java.io.File

@Keep
class ZSSDK internal constructor(private val applicationContext: Context): DownloadProgressCallback{
    companion object {
        @Volatile
        @JvmField
        var instance: ZSSDK? = null
        fun getInstance(): ZSSDK{
            // This throws NullPointerException if nothing has assigned instance yet. The app's
            // dependency module builds the instance and assigns it.
            return instance!!
        }
    }


    private lateinit var zssdkDataPreferences: ZSSDKDataPreferences
    private var clientDocumentDownloaderListener: ClientDocumentDownloaderListener? = null

    /**
     * This goes through the repository, so it needs init's earlier assignments. Calling it before
     * initialize fails on the lateinit fields.
     */
    fun setScopeName(scopeName: String) {
        getZSSDKRepository().preferences.run {
            this.scopeName = scopeName
        }
    }

    /**
     * With no argument, this restores the SDK's own theme resource, R.style.Theme_SignSDK.
     */
    fun setTheme(themeRes: Int = R.style.Theme_SignSDK) {
        signSDKUtil.themeId = themeRes
    }

    /***
     * Document Name prefix for your app
     */
    fun setScanDocPrefixName(prefixName: String) {
        signSDKUtil.appName = prefixName
    }

    /**
     * This only stores the flag on the shared SignUtils2 helper, and code there reads it.
     */
    fun setDynamicThemeSupport(isSupported: Boolean) {
        signSDKUtil.isEnabled = isSupported
    }

    private lateinit var signSDKUtil: SignUtils2

    /**
     * When listener is null, no client callback is set, and any earlier callback on the shared
     * SignUtils2 helper stays as it was.
     */
    fun initialize(scopeName: String = "SignSDK.Default", listener: TokenProvider?) {
        init(scopeName, listener)
    }

    /**
     * The order of steps matters. signSDKUtil must be assigned first, because the next lines read
     * the context back from it. zssdkDataPreferences must exist before setScopeName, because
     * getZSSDKRepository hands it to the repository.
     */
    private fun init(scopeName: String, listener: TokenProvider?) {
        signSDKUtil = SignUtils2.getInstance()
        
        signSDKUtil.applicationContext = applicationContext
        // The application's display label is read through the package manager and stored as a
        // string. It is the label that the launcher shows, not the package name.
        signSDKUtil.applicationName = signSDKUtil.applicationContext
                .applicationInfo
                .loadLabel(signSDKUtil.applicationContext.packageManager).toString()
        zssdkDataPreferences = ZSSDKDataPreferences(applicationContext)
        setScopeName(scopeName)
        deleteOldPreferenceFile()
        // Only a non-null listener replaces the stored client callback.
        listener?.let { setClientCallback(it) }
    }

    private fun setClientCallback(listener: TokenProvider)
    {
        signSDKUtil.clientCallback = listener
    }

    /**
     * This is double-checked locking on the SignRepository companion. The databases and
     * preferences are resolved on every call, even when a repository already exists. Once built,
     * the repository keeps the dependencies it was created with, so a later initialize that
     * assigns a new ZSSDKDataPreferences does not reach it.
     */
    internal fun getZSSDKRepository(): SignRepository {
        val signSdkDatabase = getSignSdkDatabase()
        val zsSdkInMemoryDatabase = getZSSdkInMemoryDatabase()
        val zssdkDataPreferences = getZSSDKDataPreferences()
        val signSdkUtil = signSDKUtil
        return SignRepository.instance ?: synchronized(SignRepository) {
            SignRepository.instance ?: SignRepository(
                signSdkDatabase,
                zsSdkInMemoryDatabase,
                signSdkUtil,
                zssdkDataPreferences
            ).also { SignRepository.instance = it }
        }
    }

    /**
     * The URL is saved first and the network provider is cleared afterwards. This order means the
     * cleared network is never rebuilt from the old URL.
     */
    fun setGuestServiceUrl(guestServiceUrl: String) {
        getZSSDKRepository().preferences.guestServiceUrl = guestServiceUrl
        NetworkProvider.clearNetwork()
    }

    fun setServiceUrl(serviceUrl: String) {
        getZSSDKRepository().preferences.serviceUrl = serviceUrl
        NetworkProvider.clearNetwork()
    }

    /**
     * This follows the same order as the setters: the preferences are reset and then the network
     * provider is cleared.
     */
    fun resetServiceUrl() {
        getZSSDKRepository().preferences.resetServiceUrl()
        NetworkProvider.clearNetwork()
    }

    /**
     * Sets the theme only for the UI which is used in SDK.
     */
    fun setAppUIMode(uiMode: Int) {
        // The mode is only persisted here, and the SDK's own screens read it from the preferences.
        getZSSDKRepository().preferences.appThemeMode = uiMode
    }

    fun launchVerifyEmailPage(fragmentManager: FragmentManager) {
        signSDKUtil.showVerifyMailDialog(fragmentManager)
    }

    fun launchNoEntryPage(fragmentManager: FragmentManager, errorMessage: String) {
        signSDKUtil.showNoEntryPage(fragmentManager, errorMessage)
    }

    /**
     * The Room database comes from its provider's getInstance, which receives the application
     * context stored on this object.
     */
    private fun getSignSdkDatabase() = ZSSDKDatabase.provider.getInstance(applicationContext)

    private fun getZSSDKDataPreferences(): ZSSDKDataPreferences = zssdkDataPreferences

    /**
     * This builds the path <app data dir>/shared_prefs/sign_sdk_preferences.xml, where
     * shared_prefs sits next to filesDir. The preferences named sign_sdk_preferences are deleted
     * through Context only when that XML file is actually there.
     */
    private fun deleteOldPreferenceFile() {
        val oldPreferenceFileLocation =
                File(File(applicationContext.filesDir.parentFile, "shared_prefs"), "sign_sdk_preferences.xml")

        if (oldPreferenceFileLocation.exists()) {
            applicationContext.deleteSharedPreferences("sign_sdk_preferences")
        }
    }

    /**
     * This is the same double-checked locking as for the repository. The in-memory database loses
     * all its contents when the process ends. allowMainThreadQueries lets callers query it on the
     * UI thread without Room throwing.
     */
    private fun getZSSdkInMemoryDatabase(): ZSSDKInMemoryDatabase {
        return ZSSDKInMemoryDatabase.instance ?: synchronized(ZSSDKInMemoryDatabase) {
            ZSSDKInMemoryDatabase.instance ?: Room
                    .inMemoryDatabaseBuilder(
                            applicationContext,
                            ZSSDKInMemoryDatabase::class.java
                    )
                    .allowMainThreadQueries()
                    .build()
                    .also { ZSSDKInMemoryDatabase.instance = it }
        }
    }


    /***
     * To Clear All Application Files, Preferences, Database, etc
     */
    fun clearAllData() {
        // preferences.clearAll wipes the scope name as well. It is saved here and written back on
        // the last line, so the SDK keeps its configured scope after a full wipe.
        val scope = getZSSDKRepository().preferences.scopeName
        clearAppFileDirectory("")
        getSignSdkDatabase().clearAllTables()
        getZSSdkInMemoryDatabase().clearAllTables()
        // The repository is fetched again after the tables are cleared. It is the same cached
        // instance, so its preferences object is the same one as above.
        getZSSDKRepository().preferences.clearAll()
        NetworkProvider.clearAllNetwork()
        getZSSDKRepository().preferences.scopeName = scope
    }

    /***
     * To clear only specific accounts data and caches
     * @param zuid - Use accounts ZUID to clear that accounts specific data and caches
     */
    fun clearSpecificUserData(zuid: String) {
        // Only this account's file directory and its user row are removed. The in-memory database
        // and the shared preferences are left alone, but every cached network client is still
        // cleared.
        clearAppFileDirectory(zuid)
        getSignSdkDatabase().userDao().deleteUser(zuid = zuid)
        NetworkProvider.clearAllNetwork()
    }

    /**
     * The internal cache is deleted first. External cache directories are tried only if that
     * succeeded. Because && short-circuits, once one external deletion returns false, the
     * remaining directories are not touched. For example, with two external dirs where the first
     * fails, the second is skipped and false is returned.
     */
    fun clearCache(): Boolean {
        var result: Boolean
        val internalCache = applicationContext.cacheDir
        result = deleteDirectory(File(internalCache.toString()))
        if (result) {
            val externalCaches = applicationContext.externalCacheDirs
            for (externalCache in externalCaches) {
                result = result && deleteDirectory(File(externalCache.toString()))
            }
        }
        return result
    }

    fun clearAppFileDirectory(zuid: String): Boolean {
        // The path comes from getUserFilesDirectory for this zuid, with a trailing separator
        // appended. The Boolean result comes straight from deleteDirectory.
        val userDir = File(getUserFilesDirectory(zuid).toString() + File.separator)
        return deleteDirectory(userDir)
    }

    /**
     * The repository returns a result object here, not an exception, so the branch depends on
     * whether it is a Success or a Failure. Neither callback is invoked for any other result type.
     */
    suspend fun getUserSettings(callback: ResultCallback<DomainUserSettings?>) {
        callback.onLoading()
        val response = getZSSDKRepository().fetchUserSettings()
        if (response is Success) {
            callback.onSuccess(
                    response.data,
                    response.message
            )
        } else if (response is Failure) {
            callback.onError(response.e)
        }
    }

    /**
     * The lifecycle map operator runs UserSettingsMapper on every value that the DAO's settings
     * LiveData emits. Observers therefore see the converted recipient experience each time the
     * stored settings change.
     */
    fun loadRecipientExperience(): LiveData<DomainRecipientExperience?> {
        return getZSSDKRepository().database.userSettingsDao()
                    .observeSettings().map(UserSettingsMapper)
    }

    /**
     * This reads the same settings stream as loadRecipientExperience, but converts it with
     * SendingOptionsMapper instead.
     */
    fun loadSendingOptions(): LiveData<DomainSendingOptions> {
        return getZSSDKRepository().database.userSettingsDao()
                    .observeSettings().map(SendingOptionsMapper)
    }

    fun launchCreateSignAccountPage(fragmentManager: FragmentManager) {
        // Looking the dialog up by its tag stops a second CreateOrgFragment from stacking up when
        // this is called again while one is already shown.
        if (fragmentManager
                .findFragmentByTag("createOrgTag") == null
        ) {
            val createOrganizationDialog =
                    CreateOrgFragment()
            createOrganizationDialog.show(
                    fragmentManager,
                    "createOrgTag"
            )
        }
    }

    suspend fun createSignAccount(
            organizationName: String,
            callback: ResultCallback<DomainCreateAccountDetails>
    ) {
        callback.onLoading()
        // The organization name is passed to the repository unchanged, and the Success or Failure
        // result is sent on to the callback.
        val response = getZSSDKRepository().createSignAccount(organizationName)
        if (response is Success) {
            callback.onSuccess(
                    response.data,
                    response.message
            )
        } else if (response is Failure) {
            callback.onError(response.e)
        }
    }

    fun loadAllUser(): LiveData<List<DatabaseUser>> {
        return getZSSDKRepository().database
            .userDao().observeAllUsers()

    }

    /**
     * The documents and the request name go to the repository's createSelfSign. Only a Success or
     * a Failure result leads to a further callback.
     */
    suspend fun createSelfSignRequest(
            uploadDocumentList: List<DomainUploadDocumentModel>,
            requestName: String,
            callback: ResultCallback<DomainDocumentDetails>
    ) {
        callback.onLoading()
        val response = getZSSDKRepository().createSelfSign(
                uploadDocumentList,
                requestName
        )
        if (response is Success) {
            callback.onSuccess(
                    response.data,
                    response.message
            )
        } else if (response is Failure) {
            callback.onError(response.e)
        }
    }

    suspend fun createOtherSignRequest(
            uploadDocument: List<DomainUploadDocumentModel>,
            requestName: String? = null,
            expirationDays: String,
            reminderPeriod: Int,
            isEmailReminderEnabled: Boolean,
            requestTypeId: String,
            folderId: String,
            validTillDate:String,
            description: String,
            isSequential: Boolean,
            notes: String,
            actions: List<RecipientDetails>,
            deletedActions: List<RecipientDetails>,
            callback: ResultCallback<DomainDocumentDetails>
    ) {
        callback.onLoading()
        // Every argument is forwarded to fetchDocumentDetails in the order it was declared, and
        // requestName may still be null here. Deleted recipients travel alongside the active ones.
        val response = getZSSDKRepository().fetchDocumentDetails(
                uploadDocument,
                requestName,
                expirationDays,
                reminderPeriod,
                isEmailReminderEnabled,
                requestTypeId,
                folderId,
                validTillDate,
                description,
                isSequential,
                notes,
                actions,
                deletedActions
        )
        if (response is Success) {
            callback.onSuccess(
                    response.data,
                    response.message
            )
        } else if (response is Failure) {
            callback.onError(response.e)
        }
    }

    /**
     * The repository calls that use try/catch report errors by throwing ZSSDKFailureException
     * instead of returning a Failure. Any other exception type reaches the caller of this suspend
     * function. A null response passes null data to the converter, and the message falls back to
     * an empty string through getOrDefault.
     */
    suspend fun getRequestTypes(callback: ResultCallback<ArrayList<DomainRequestType>>) {
        callback.onLoading()
        try {
            val requestTypesResponse = getZSSDKRepository().fetchRequestTypes()
            callback.onSuccess(
                toDomainRequestTypeList(requestTypesResponse
                    ?.getData()),
                    requestTypesResponse?.getMessage().getOrDefault("")
            )
        } catch (Ex: ZSSDKFailureException) {
            callback.onError(Ex)
        }
    }

    suspend fun getRequestFolders(callback: ResultCallback<ArrayList<DomainRequestFolder>>) {
        callback.onLoading()
        try {
            val requestFolderResponse = getZSSDKRepository().fetchRequestFolders()
            callback.onSuccess(
                toDomainRequestFolderList(requestFolderResponse?.getData()),
                requestFolderResponse?.getMessage().getOrDefault("")
            )
        } catch (Ex: ZSSDKFailureException) {
            callback.onError(Ex)
        }
    }

    suspend fun getUserProfileDetails(callback: ResultCallback<DomainUserProfile>) {
        callback.onLoading()
        try {
            val userProfileResponse = getZSSDKRepository().fetchUserProfileDetails()
            // Unlike the two list methods above, the profile data reaches the callback
            // unconverted, and it can be null when the response is null.
            callback.onSuccess(userProfileResponse?.getData(), userProfileResponse?.getMessage().getOrDefault(""))
        } catch (Ex: ZSSDKFailureException) {
            callback.onError(Ex)
        }
    }

    /**
     * orgId defaults to null and is passed on to fetchUserProfile as it is.
     */
    suspend fun getCurrentUserDetail(callback: ResultCallback<DomainUser?>, orgId: String? = null) {
        callback.onLoading()
        val response = getZSSDKRepository()
            .fetchUserProfile(orgId)
        if (response is Success) {
            callback.onSuccess(response.data, response.message)
        } else if (response is Failure) {
            callback.onError(response.e)
        }
    }

    /**
     * Only the password and the multipart file come from the caller. The other three repository
     * arguments are fixed to null, an empty string and null.
     */
    suspend fun uploadDocument(multipartBodyFile: MultipartBody.Part, password: String? = null, callback: ResultCallback<DomainUploadDocumentModel>) {
            callback.onLoading()
            val response = getZSSDKRepository()
                    .uploadDocument(
                            null,
                            password,
                            multipartBodyFile,
                            "",
                            null
                    )
            if (response is Success) {
                callback.onSuccess(
                        (response.data),
                        response.message
                )
            } else if (response is Failure) {
                callback.onError(response.e)
            }
    }

    /**
     * The callback's type is Unit, so success sends null data and only the server message, or an
     * empty string when there is none.
     */
    suspend fun updateSendingOptionsSettings(
            sendingOptions: DomainSendingOptions,
            callback: ResultCallback<Unit>
    ) {
        callback.onLoading()
        try {
            val updateSendingOptionsResponse = getZSSDKRepository()
                .submitSendingOptions(sendingOptions)
            callback.onSuccess(
                    null,
                    updateSendingOptionsResponse?.getMessage().getOrDefault("")
            )
        } catch (ex: ZSSDKFailureException) {
            callback.onError(ex)
        }
    }

    /**
     * This works like updateSendingOptionsSettings but submits the recipient experience settings.
     */
    suspend fun updateRecipientExperienceSettings(
            recipientExperience: DomainRecipientExperience,
            callback: ResultCallback<Unit>
    ) {
        callback.onLoading()
        try {
            val updateRecipientExperienceResponse = getZSSDKRepository()
                .submitRecipientExperience(recipientExperience)
            callback.onSuccess(
                    null,
                    updateRecipientExperienceResponse?.getMessage().getOrDefault("")
            )
        } catch (ex: ZSSDKFailureException) {
            callback.onError(ex)
        }
    }

    suspend fun downloadDocumentAsZip(
        requestId: String?,
        documentId: String?,
        clientListener: ClientDocumentDownloaderListener,
        callback: ResultCallback<ResponseBody?>
    ) {
        // clientListener only receives onStart. Progress for the transfer goes to this object's
        // downloadProgress, because this is passed to the repository.
        callback.onLoading()
        try {
            clientListener.onStart()
            // The network provider is cleared before the request and again in finally. So the
            // download starts on a reset provider, and the provider is reset again afterwards
            // whether the download succeeds or throws.
            NetworkProvider.clearNetwork()
            val downloadPdfAsZipResponse = getZSSDKRepository()
                .getDownloadedFile(
                    requestId,
                    documentId,
                    this
                )
            // The success message is the SDK's default_success string resource, not a message from
            // the server.
            callback.onSuccess(
                downloadPdfAsZipResponse, signSDKUtil.getResourceString(
                    R.string
                    .default_success)
            )
        } catch (Ex: ZSSDKFailureException) {
            callback.onError(Ex)
        } finally {
            NetworkProvider.clearNetwork()
        }
    }

    suspend fun downloadDocumentAsPdf(
        requestId: String?,
        documentId: String?,
        clientListener: ClientDocumentDownloaderListener,
        callback: ResultCallback<ResponseBody?>
    ) {
        // This mirrors downloadDocumentAsZip but calls getDownloadedDocument, which returns the
        // body as a ResponseBody.
        callback.onLoading()
        try {
            clientListener.onStart()
            NetworkProvider.clearNetwork()
            val downloadPdfResponse = getZSSDKRepository()
                .getDownloadedDocument(
                    requestId,
                    documentId,this
                )

            callback.onSuccess(
                downloadPdfResponse,
                signSDKUtil.getResourceString(R.string.default_success)
            )
        } catch (Ex: ZSSDKFailureException) {
            callback.onError(Ex)
        } finally {
            NetworkProvider.clearNetwork()
        }
    }


    override fun downloadProgress(percentage: Int, uploadId: String?) {
    }

    /**
     * Each read first checks the scope name stored in the preferences, and any scope other than
     * the single internal one throws. After that check, a shared SignUtils instance is created at
     * most once, under a lock on the SignUtils class, and returned on every later read.
     */
    val signHelper: SignUtils
        @Throws(ZSSDKFailureException::class)
        get() {
            val scopeName = getZSSDKRepository().preferences.scopeName
            // Only available for the internal scope
            if (scopeName != "SignSDK.ZohoSign") {
                throw ZSSDKFailureException(errorMessage = "Don't use Internal class")
            }
            return SignUtils.instance ?: synchronized(SignUtils::class.java) {
                SignUtils.instance ?: SignUtils().also { SignUtils.instance = it }
            }
        }
}
