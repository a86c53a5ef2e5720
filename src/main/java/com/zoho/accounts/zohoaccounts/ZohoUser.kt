/*
 * Holds one account's identity and profile fields, parcels part of them, and loads the account's
 * profile and photo over the network. loadPhoto is the entry point for the photo: on the main
 * thread it hands off to PhotoFetchTask; otherwise it calls fetchProfile for the profile JSON and
 * passes that response to updatePhoto. updatePhoto records the photo timestamp through
 * updatePhotoUpdatedTime and clears Coil's cached image for this zuid when the timestamp changed.
 * It then requests the circle-cropped photo and, for the current user, stores the profile again
 * when its updated time differs. Equality and hashing depend only on zuid.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.AuthError
import app.accounts.AuthUrlBuilder
import app.accounts.ConfigLoader
import app.accounts.getMdmHeaders
import app.accounts.isMainThread
import app.accounts.toErrorCode
import accounts.FetchRequestContinuation
import app.screen.spec.IamToken
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import okhttp3.Headers
import okhttp3.Request
import cache.CacheConfig
import network.ApiClient
import network.ApiResponse2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.photo.PhotoCallbacks
import app.photo.PhotoError
import photo.PhotoRequestListener
import photo.PhotoTarget
import app.photo.PhotoUrl
import javax.net.ssl.SSLException

class ZohoUser : Parcelable {
    var location: String? = null
    var zuid: String? = null
    var displayName: String? = null
    var currScopes: String? = null
    var accountsBaseUrl: String? = null
    /**
     * Filled lazily from scopesJson by getScopesArray; stays null while scopesJson is null, empty
     * or not valid JSON.
     */
    var scopes: JSONArray? = null
    var isCurrentUser = false
    var email: String? = null
    var locale: String? = null
    var gender: String? = null
    var firstName: String? = null
    var timeZone: String? = null
    var lastName: String? = null
    var dataVersion: String? = null
    var profileId: String? = null
    var appLockStatus: String? = null
    var scopesJson: String? = null
    var isLoggedIn = false
    var isLocked = false
    /**
     * loadPhoto sets this to the token that hasAccount rejected, and in the same call reports
     * PHOTO_FETCH_FAILED.
     */
    var pendingPhotoInfo: IamToken? = null
    /**
     * Only the Parcel constructor assigns it in this class.
     */
    var photo: ByteArray? = null
    var isSsoAccount = false

    constructor()

    constructor(
        zuid: String?,
        email: String?,
        displayName: String?,
        isSsoAccount: Boolean,
        location: String?,
        currScopes: String?,
        accountsBaseUrl: String?,
        isCurrentUser: Boolean,
        locale: String?,
        gender: String?,
        firstName: String?,
        lastName: String?,
        timeZone: String?,
        dataVersion: String?,
        profileId: String?,
        appLockStatus: String?,
        isLoggedIn: Boolean,
        isLocked: Boolean,
        scope: String?
    ) {
        this.zuid = zuid
        this.email = email
        this.displayName = displayName
        this.isSsoAccount = isSsoAccount
        this.location = location
        this.currScopes = currScopes
        this.accountsBaseUrl = accountsBaseUrl
        this.isCurrentUser = isCurrentUser
        this.locale = locale
        this.gender = gender
        this.firstName = firstName
        this.lastName = lastName
        this.timeZone = timeZone
        this.dataVersion = dataVersion
        this.profileId = profileId
        this.appLockStatus = appLockStatus
        this.isLoggedIn = isLoggedIn
        this.isLocked = isLocked
        // The scope argument is kept as raw JSON text; getScopesArray parses it on first use.
        scopesJson = scope
    }

    constructor(
        zuid: String?,
        email: String?,
        displayName: String?,
        isSsoAccount: Boolean,
        location: String?,
        currScopes: String?,
        accountsBaseUrl: String?,
        isCurrentUser: Boolean,
        appLockStatus: String?,
        isLoggedIn: Boolean,
        isLocked: Boolean
    ) {
        // Profile fields that are not passed in start as empty strings rather than null; with
        // scopesJson empty, getScopesArray returns null.
        dataVersion = ""
        profileId = ""
        timeZone = ""
        locale = ""
        gender = ""
        firstName = ""
        lastName = ""
        scopesJson = ""
        this.zuid = zuid
        this.email = email
        this.displayName = displayName
        this.isSsoAccount = isSsoAccount
        this.location = location
        this.currScopes = currScopes
        this.accountsBaseUrl = accountsBaseUrl
        this.isCurrentUser = isCurrentUser
        this.appLockStatus = appLockStatus
        this.isLoggedIn = isLoggedIn
        this.isLocked = isLocked
    }

    fun fetchProfile(context: Context, accessToken: String?): ApiResponse2 {
        // The token is sent as "Zoho-oauthtoken <token>" on top of the MDM headers, and
        // ApiClient's default headers are added later.
        val headers = getMdmHeaders(context)
        headers["Authorization"] = "Zoho-oauthtoken " + accessToken
        val apiClient = ApiClient.getInstance(context)
        val url: String
        val redirectUri = AccountsSettings.INSTANCE.redirectUri
        // A non-empty redirectUri from AccountsSettings takes priority: for redirectUri R the URL
        // is R + "/api/v1/user/self/profile", with no include parameter.
        if (redirectUri != null && !redirectUri.isEmpty()) {
            url = redirectUri + "/api/v1/user/self/profile"
        } else {
            val mAccountsURLArray =
                context.resources.getStringArray(R.array.zohoaccounts_baseurl_list)
            var accountsUrl: Uri
            // The base is taken from zohoaccounts_baseurl_list: index 1 when accountsBaseUrl
            // contains "localzoho", otherwise index 0. A null accountsBaseUrl throws
            // NullPointerException here, outside the try.
            accountsUrl = if (accountsBaseUrl!!.contains("localzoho")) {
                Uri.parse(mAccountsURLArray[1])
            } else {
                Uri.parse(mAccountsURLArray[0])
            }
            val reqParams = HashMap<String, String>()
            reqParams["include"] = "emails,locale,photo"
            // The request URL is the string getAccessToken returns for this user and the profile
            // endpoint, with include=emails,locale,photo appended as a query parameter.
            url = AuthUrlBuilder.appendQueryParams(
                Uri.parse(
                    AccountsManager2.getInstance(context)
                        .getAccessToken(this, accountsUrl.toString() + "/api/v1/user/self/profile")
                ), reqParams
            ).toString()
        }
        ApiClient.addDefaultHeaders(headers)
        val headersBuilder = Headers.Builder()
        for ((key, value) in headers) {
            headersBuilder.add(key, value)
        }
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.headers(headersBuilder.build())
        requestBuilder.method("GET", null)
        val request = requestBuilder.build()
        val result = ApiResponse2()
        try {
            val client = apiClient.client
            // A null client leaves response null, so body!! throws and the result becomes
            // NETWORK_ERROR.
            val response: okhttp3.Response? = if (client != null) client.newCall(request).execute() else null
            var body: okhttp3.ResponseBody? = null
            if (response != null) {
                body = response.body
            }
            val responseJson = JSONObject(body!!.string())
            result.statusCode = response!!.code
            // success is set for any HTTP status whose body parses as a JSON object; the HTTP code
            // is kept only in statusCode.
            result.success = true
            result.data = responseJson
            result.status = AuthError.OK
        } catch (e: SSLException) {
            result.success = false
            result.status = AuthError.SSL_ERROR
        } catch (e: Exception) {
            result.success = false
            result.status = AuthError.NETWORK_ERROR
        }
        return result
    }

    fun updatePhoto(
        context: Context,
        mIamToken: String?,
        response: ApiResponse2,
        listener: PhotoCallbacks.PhotoLoadListener
    ) {
        var isProfileUpdated = false
        // Only a successful response updates the stored photo time. A missing "profile" object
        // throws and leaves isProfileUpdated false, while a missing photo_updated_time becomes ""
        // through optString.
        if (response.success) {
            try {
                isProfileUpdated = updatePhotoUpdatedTime(
                    context,
                    response.data.getJSONObject("profile")
                        .optString("photo_updated_time")
                )
            } catch (e: Exception) {
                e.toErrorCode()
            }
        }
        val url: String
        val redirectUri = AccountsSettings.INSTANCE.redirectUri
        // Chooses the URL the same way fetchProfile does, but for the photo endpoint and without
        // query parameters.
        url = if (redirectUri != null && !redirectUri.isEmpty()) {
            redirectUri + "/api/v1/user/self/photo"
        } else {
            val mAccountsURLArray = context.resources.getStringArray(R.array.zohoaccounts_baseurl_list)
            val accountsUrl = Uri.parse(
                if (accountsBaseUrl!!.contains("localzoho"))
                    mAccountsURLArray[1]
                else
                    mAccountsURLArray[0]
            )
            AccountsManager2.getInstance(context)
                .getAccessToken(this, accountsUrl.toString() + "/api/v1/user/self/photo")
        }
        if (isProfileUpdated) {
            // Drop the cached copies of the previous photo
            val key = zuid!!
            // The entries are removed from Coil's current singleton loader under zuid, which is
            // the key the request below uses for both caches.
            val imageLoader = Coil.imageLoader(context)
            val diskCache = imageLoader.diskCache
            diskCache?.remove(key)
            val memoryCache = imageLoader.memoryCache
            memoryCache?.remove(MemoryCache.Key(key))
        }
        ContextCompat.getDrawable(context, R.drawable.default_image_101)
        ContextCompat.getDrawable(context, R.drawable.error_handler)
        PhotoUrl(url)
        // The photo request carries the MDM headers plus this token, as the profile request does.
        val headers = getMdmHeaders(context)
        headers["Authorization"] = "Zoho-oauthtoken " + mIamToken
        val cacheConfig = CacheConfig.DEFAULT
        val transformation = CircleCropTransformation()
        val cacheName = zuid!!
        val requestBuilder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        requestBuilder.memoryCachePolicy(cacheConfig.memoryPolicy)
        requestBuilder.diskCachePolicy(cacheConfig.diskPolicy)
        requestBuilder.networkCachePolicy(cacheConfig.networkPolicy)
        // Both cache keys are the zuid, so each account has a single cached photo whatever the
        // URL.
        requestBuilder.memoryCacheKey(MemoryCache.Key(cacheName))
        requestBuilder.diskCacheKey(cacheName)
        // Load results reach the caller's listener through PhotoRequestListener and PhotoTarget.
        requestBuilder.listener(PhotoRequestListener(listener))
        requestBuilder.target(PhotoTarget(listener))
        for ((key, value) in headers) {
            requestBuilder.addHeader(key, value)
        }
        requestBuilder.transformations(arrayOf<Transformation>(transformation).toList())
        val loaderBuilder = ImageLoader.Builder(context)
        val loader = loaderBuilder.build()
        // Every call builds a new default ImageLoader and makes it Coil's singleton before
        // enqueueing; enqueue returns without waiting for the image.
        Coil.setImageLoader(loader)
        loader.enqueue(requestBuilder.build())
        val manager = AccountsManager2.getInstance(context)
        // The cast throws ClassCastException unless the manager instance is an AccountsClient.
        manager as AccountsClient
        val user = AccountsClient.user
        // The stored profile is refreshed only for the current user, only when AccountsClient.user
        // is set with the same zuid, and only when the response succeeded.
        if (isCurrentUser && user != null) {
            val currentZuid = zuid
            if (user.zuid!! == currentZuid) {
                if (response.success) {
                    // Refresh the stored profile when the server reports a newer update time
                    try {
                        val profile = response.data.getJSONObject("profile")
                        val updatedTime = profile.optString("updated_time")
                        ConfigLoader.getInstance(context)
                        // Example: stored "5" and server "6" copies the five fields and stores the
                        // user again. A null stored updatedTime makes !! throw, and the catch
                        // below then skips the refresh.
                        if (ConfigLoader.database.userDao().getUser(currentZuid).updatedTime!! != updatedTime) {
                            ConfigLoader.getInstance(context)
                            ConfigLoader.database.userDao().updateUserField(
                                currentZuid,
                                updatedTime
                            )
                            user.gender = profile.optString("gender")
                            user.locale = profile.optString("locale")
                            user.firstName = profile.optString("first_name")
                            user.lastName = profile.optString("last_name")
                            user.timeZone = profile.optString("time_zone")
                            // removeUser followed by saveUser stores the user again with the
                            // gender, locale, names and time zone just copied in.
                            manager.removeUser(user)
                            ConfigLoader.getInstance(context)
                            ConfigLoader.saveUser(user)
                        }
                    } catch (e: Exception) {
                        e.toErrorCode()
                    }
                }
            }
        }
    }

    /**
     * Returns false only when a non-null stored photoUpdatedTime equals updatedTime; otherwise it
     * writes updatedTime to the stored user and returns true. Example: stored "100" and new "100"
     * gives false; stored "100" and new "200", or stored null, writes the new value and gives
     * true.
     */
    fun updatePhotoUpdatedTime(context: Context, updatedTime: String?): Boolean {
        ConfigLoader.getInstance(context)
        val userDao = ConfigLoader.database.userDao()
        val currentZuid = zuid
        val storedTime = userDao.getUser(currentZuid).photoUpdatedTime
        if (storedTime != null && storedTime == updatedTime) {
            return false
        }
        ConfigLoader.getInstance(context)
        val info = ConfigLoader.database.userDao().getUser(currentZuid)
        info.photoUpdatedTime = updatedTime
        ConfigLoader.database.userDao().updateUser(info)
        return true
    }

    /**
     * Fields that are not in the parcel get fixed defaults first. The reads must keep the same
     * order as writeToParcel, because Parcel values have no names. locale through appLockStatus
     * are then overwritten with parceled values, while isCurrentUser, isLoggedIn, isLocked,
     * scopesJson, dataVersion and profileId do not survive parceling.
     */
    private constructor(`in`: Parcel) {
        scopes = null
        dataVersion = ""
        profileId = ""
        timeZone = ""
        locale = ""
        gender = ""
        firstName = ""
        lastName = ""
        scopesJson = ""
        appLockStatus = "0"
        isLoggedIn = false
        isLocked = false
        pendingPhotoInfo = null
        email = `in`.readString()
        location = `in`.readString()
        zuid = `in`.readString()
        displayName = `in`.readString()
        currScopes = `in`.readString()
        accountsBaseUrl = `in`.readString()
        photo = `in`.createByteArray()
        // The boolean travels as a byte: 1 for true, 0 for false.
        isSsoAccount = `in`.readByte().toInt() != 0
        locale = `in`.readString()
        gender = `in`.readString()
        firstName = `in`.readString()
        timeZone = `in`.readString()
        lastName = `in`.readString()
        appLockStatus = `in`.readString()
    }

    /**
     * A null or non-ZohoUser argument returns false. Two users whose zuid is null compare equal.
     */
    override fun equals(o: Any?): Boolean {
        val zohoUser = o as? ZohoUser
        return if (zohoUser != null) {
            zuid == zohoUser.zuid
        } else false
    }

    /**
     * Hashes only zuid, to match equals; a null zuid hashes to 0.
     */
    override fun hashCode(): Int {
        return zuid?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order of the Parcel constructor, so a new field must go at
     * the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(location)
        dest.writeString(zuid)
        dest.writeString(displayName)
        dest.writeString(currScopes)
        dest.writeString(accountsBaseUrl)
        dest.writeByteArray(photo)
        dest.writeByte((if (isSsoAccount) 1 else 0).toByte())
        dest.writeString(locale)
        dest.writeString(gender)
        dest.writeString(firstName)
        dest.writeString(timeZone)
        dest.writeString(lastName)
        dest.writeString(appLockStatus)
    }

    /**
     * Parses scopesJson once and caches the array in scopes. Invalid JSON is swallowed and leaves
     * scopes null, so the next call tries to parse again.
     */
    fun getScopesArray(): JSONArray? {
        if (scopes == null) {
            if (scopesJson != null && !scopesJson!!.isEmpty()) {
                try {
                    scopes = JSONArray(scopesJson!!)
                } catch (e: JSONException) {
                }
            }
        }
        return scopes
    }

    @Suppress("DEPRECATION")
    fun loadPhoto(context: Context, listener: PhotoCallbacks.PhotoLoadListener) {
        // On the main thread the work is handed to PhotoFetchTask; otherwise the profile fetch and
        // the photo request run on the calling thread.
        if (isMainThread()) {
            val photoGetAsyncTask = PhotoFetchTask(this, context, this, listener)
            photoGetAsyncTask.execute()
        } else {
            val iamToken = AccountsClient.getInstance(context).getToken(this)
            if (AccountsManager2.getInstance(context).hasAccount(iamToken)) {
                val token = iamToken.token
                if (isMainThread()) {
                    val task = FetchRequestContinuation(this, context, token, listener)
                    task.execute()
                } else {
                    // The response goes to updatePhoto even when it failed; updatePhoto then skips
                    // the timestamp and profile updates but still requests the photo.
                    val response = fetchProfile(context, token)
                    updatePhoto(context, token, response, listener)
                }
            } else {
                pendingPhotoInfo = iamToken
                listener.onPhotoFailed(PhotoError.PHOTO_FETCH_FAILED)
            }
        }
    }

    override fun toString(): String {
        return ("email='" + email
                + "'\n, location='" + location
                + "'\n, zuid='" + zuid
                + "'\n, displayName='" + displayName
                + "'\n, currScopes='" + currScopes
                + "'\n, accountsBaseURL='" + accountsBaseUrl
                + "'\n, isSSOAccount='" + isSsoAccount
                + "'\n, locale='" + locale
                + "'\n, gender='" + gender
                + "'\n, firstName='" + firstName
                + "'\n, timeZone='" + timeZone
                + "'\n, lastName='" + lastName +
                "', appLockStatus='" + appLockStatus + '\''
                )
    }

    companion object CREATOR : Parcelable.Creator<ZohoUser> {
        override fun createFromParcel(source: Parcel): ZohoUser {
            return ZohoUser(source)
        }

        /**
         * Returns an array of nulls of the given size; createFromParcel builds each entry through
         * the private Parcel constructor.
         */
        override fun newArray(size: Int): Array<ZohoUser?> {
            return arrayOfNulls(size)
        }
    }
}
