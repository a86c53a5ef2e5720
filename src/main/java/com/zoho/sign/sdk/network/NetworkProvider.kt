/*
 * Builds and caches Retrofit-backed SignApi services for the SDK, in plain, download-progress and
 * upload-progress variants for sign and guest callers. Each getter creates its service once. It
 * reuses the single shared retrofit field if any getter has already filled it, and otherwise calls
 * the matching builder, which reads the base URL and captures the listener at that moment.
 * Services stay cached until a clear method nulls them together with the shared retrofit. A new
 * listener, uploadId or base URL therefore takes effect only after the matching clear call.
 */
package com.zoho.sign.sdk.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import api.ApiUploadProgressListener
import net.zallario.ErrorInterceptor
import api.ProgressResponseBody
import net.zallario.ProgressUploadBody
import net.zallario.SignApi
import com.zoho.sign.sdk.ZSSDK
import listener.ApiDownloadProgressListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object NetworkProvider {

    /**
     * Each service field is filled lazily by its getter and reset only by the clear methods; once
     * non-null it is returned as is, whatever arguments the getter receives later.
     */
    private var signApiService : SignApi? = null
    private var guestApiService : SignApi? = null
    private var uploadSignApiService : SignApi? = null
    private var uploadGuestApiService : SignApi? = null
    private var signDownloadApiService : SignApi? = null
    private var guestDownloadApiService : SignApi? = null
    /**
     * Shared by every getter: whichever getter runs first after a clear builds it, and the others
     * create their services from that same instance, with its base URL and interceptors.
     */
    private var retrofit : Retrofit? = null

    /**
     * Builds a client against the sign service URL; when progressListener is given, every response
     * body is wrapped so that reading it reports progress tagged with uploadId.
     */
    private fun buildSignApiClient(progressListener: ApiDownloadProgressListener? = null,uploadId : String? = null) : Retrofit {
        val logger = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val errorInterceptor = ErrorInterceptor()
        val okHttpClient = OkHttpClient.Builder().apply {
            // Timeouts are 30 s to connect, 60 s between reads and 30 s between writes.
            connectTimeout(30000, TimeUnit.MILLISECONDS)
            readTimeout(60000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            if(progressListener!=null) {
                // Wrap the response body so download progress is reported
                addNetworkInterceptor(Interceptor { chain ->
                    val originalResponse = chain.proceed(chain.request())
                    // Only the body is swapped; newBuilder copies the status and headers from the
                    // original response.
                    return@Interceptor originalResponse.newBuilder()
                        .body(ProgressResponseBody(originalResponse.body, progressListener, uploadId))
                        .build()
                })
            }
            // Added as an application interceptor, so it runs outside the network interceptor
            // above and receives the response after its body has been wrapped.
            if(!interceptors().contains(errorInterceptor)){
                addInterceptor(errorInterceptor)
            }
        }.build()
        val retrofit = Retrofit.Builder().apply {
            // The base URL is read once, when the client is built; a later change to serviceUrl is
            // not seen until a clear method drops the shared retrofit.
            baseUrl(ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl)
            // Retrofit asks converter factories in the order they are added and uses the first
            // that returns a converter, so this one is tried before the Gson factory built on the
            // shared gson instance.
            addConverterFactory(GsonStringConverterFactory())
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(okHttpClient)
        }.build()

        return retrofit
    }

    /**
     * Same client setup as buildSignApiClient, except that progress is reported while the request
     * body is written, and uploadId is required.
     */
    private fun buildUploadSignApiClient(progressListener: ApiUploadProgressListener? = null, uploadId: String): Retrofit {
        val logger = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val errorInterceptor = ErrorInterceptor()
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30000, TimeUnit.MILLISECONDS)
            readTimeout(60000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            if (progressListener != null) {
                // Wrap the request body so upload progress is reported
                addNetworkInterceptor(Interceptor { chain ->
                    val request: Request = chain.request()
                    // Requests without a body, such as GET calls, pass through unwrapped, so no
                    // progress is reported for them.
                    if (request.body == null) {
                        return@Interceptor chain.proceed(request)
                    }
                    // The request is rebuilt with the same method and a ProgressUploadBody around
                    // the original body; newBuilder keeps the URL and headers unchanged.
                    val progressRequest: Request = request.newBuilder().method(
                        request.method,
                        ProgressUploadBody(request.body, progressListener, uploadId)
                    ).build()
                    return@Interceptor chain.proceed(progressRequest)
                })
            }
            if (!interceptors().contains(errorInterceptor)) {
                addInterceptor(errorInterceptor)
            }
        }.build()
        val retrofit = Retrofit.Builder().apply {
            baseUrl(ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl)
            addConverterFactory(GsonStringConverterFactory())
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(okHttpClient)
        }.build()

        return retrofit
    }

    /**
     * Guest counterpart of buildSignApiClient; the only difference is that it takes its base URL
     * from getInstanceUrl() on the repository.
     */
    private fun buildGuestApiClient(progressListener: ApiDownloadProgressListener? = null,uploadId : String? = null) : Retrofit {
        val logger = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val errorInterceptor = ErrorInterceptor()
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30000, TimeUnit.MILLISECONDS)
            readTimeout(60000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            if(progressListener!=null) {
                // Wrap the response body so download progress is reported
                addNetworkInterceptor(Interceptor { chain ->
                    val originalResponse = chain.proceed(chain.request())
                    return@Interceptor originalResponse.newBuilder()
                        .body(ProgressResponseBody(originalResponse.body, progressListener, uploadId))
                        .build()
                })
            }
            if(!interceptors().contains(errorInterceptor)){
                addInterceptor(errorInterceptor)
            }
        }.build()
        val retrofit = Retrofit.Builder().apply {
            baseUrl(ZSSDK.getInstance().getZSSDKRepository().getInstanceUrl())
            addConverterFactory(GsonStringConverterFactory())
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(okHttpClient)
        }.build()

        return retrofit
    }

    /**
     * Guest counterpart of buildUploadSignApiClient, also taking its base URL from
     * getInstanceUrl().
     */
    private fun buildUploadGuestApiClient(progressListener: ApiUploadProgressListener? = null, uploadId: String): Retrofit {
        val logger = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val errorInterceptor = ErrorInterceptor()
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30000, TimeUnit.MILLISECONDS)
            readTimeout(60000, TimeUnit.MILLISECONDS)
            writeTimeout(30000, TimeUnit.MILLISECONDS)
            if (progressListener != null) {
                // Wrap the request body so upload progress is reported
                addNetworkInterceptor(Interceptor { chain ->
                    val request: Request = chain.request()
                    if (request.body == null) {
                        return@Interceptor chain.proceed(request)
                    }
                    val progressRequest: Request = request.newBuilder().method(
                        request.method,
                        ProgressUploadBody(request.body, progressListener, uploadId)
                    ).build()
                    return@Interceptor chain.proceed(progressRequest)
                })
            }
            if (!interceptors().contains(errorInterceptor)) {
                addInterceptor(errorInterceptor)
            }
        }.build()
        val retrofit = Retrofit.Builder().apply {
            baseUrl(ZSSDK.getInstance().getZSSDKRepository().getInstanceUrl())
            addConverterFactory(GsonStringConverterFactory())
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(okHttpClient)
        }.build()

        return retrofit
    }

    /**
     * Builds with no listener, so if this getter creates the shared retrofit, download or upload
     * getters called later reuse a client that reports no progress.
     */
    fun getSignApiService(): SignApi {
        if (signApiService == null) {
            var retrofit: Retrofit? = this.retrofit
            if (retrofit == null) {
                retrofit = buildSignApiClient()
                this.retrofit = retrofit
            }
            signApiService = retrofit.create(SignApi::class.java)
        }
        return signApiService!!
    }

    /**
     * The listener and uploadId apply only when this call also builds the shared retrofit; if
     * another getter built it first, or signDownloadApiService is already cached, they are
     * ignored.
     */
    fun getSignDownloadApiService(listener: ApiDownloadProgressListener? = null,uploadId: String? = null): SignApi {
        if (signDownloadApiService == null) {
            var retrofit: Retrofit? = this.retrofit
            if (retrofit == null) {
                retrofit = buildSignApiClient(listener,uploadId)
                this.retrofit = retrofit
            }
            signDownloadApiService = retrofit.create(SignApi::class.java)
        }
        return signDownloadApiService!!
    }

    /**
     * Passes no uploadId, so a client built here reports download progress with uploadId left
     * null.
     */
    fun getGuestApiService(listener: ApiDownloadProgressListener? = null): SignApi {
        if (guestApiService == null) {
            var retrofit: Retrofit? = this.retrofit
            if (retrofit == null) {
                retrofit = buildGuestApiClient(listener)
                this.retrofit = retrofit
            }
            guestApiService = retrofit.create(SignApi::class.java)
        }
        return guestApiService!!
    }

    /**
     * Like getSignDownloadApiService, but when it is the first to create the shared retrofit, the
     * client uses the guest base URL.
     */
    fun getGuestDownloadApiService(listener: ApiDownloadProgressListener? = null,uploadId: String? = null): SignApi {
        if (guestDownloadApiService == null) {
            var retrofit: Retrofit? = this.retrofit
            if (retrofit == null) {
                retrofit = buildGuestApiClient(listener,uploadId)
                this.retrofit = retrofit
            }
            guestDownloadApiService = retrofit.create(SignApi::class.java)
        }
        return guestDownloadApiService!!
    }

    /**
     * The listener and uploadId are fixed when this service is first created; clearUploadNetwork
     * must run before an upload that needs a different listener or uploadId.
     */
    fun getUploadSignApiService(listener: ApiUploadProgressListener? = null, uploadId: String): SignApi {
        if (uploadSignApiService == null) {
            var retrofit: Retrofit? = this.retrofit
            if (retrofit == null) {
                retrofit = buildUploadSignApiClient(listener,uploadId)
                this.retrofit = retrofit
            }
            uploadSignApiService = retrofit.create(SignApi::class.java)
        }

        return uploadSignApiService!!
    }

    /**
     * Guest counterpart of getUploadSignApiService; if the shared retrofit already exists, the
     * guest base URL and the given listener are not applied.
     */
    fun getUploadGuestApiService(listener: ApiUploadProgressListener? = null, uploadId: String): SignApi {
        if (uploadGuestApiService == null) {
            var retrofit: Retrofit? = this.retrofit
            if (retrofit == null) {
                retrofit = buildUploadGuestApiClient(listener, uploadId)
                this.retrofit = retrofit
            }
            uploadGuestApiService = retrofit.create(SignApi::class.java)
        }

        return uploadGuestApiService!!
    }

    /**
     * Drops every cached service and the shared retrofit, so the next getter call builds a fresh
     * client with the current base URL.
     */
    fun clearAllNetwork(){
        signDownloadApiService = null
        guestDownloadApiService = null
        signApiService = null
        guestApiService = null
        uploadSignApiService = null
        uploadGuestApiService = null
        retrofit = null
    }

    /**
     * Resets the upload services and the shared retrofit; services cached by other getters keep
     * their old client, while the next getter that runs builds a new one.
     */
    fun clearUploadNetwork(){
        uploadSignApiService = null
        uploadGuestApiService = null
        retrofit = null
    }

    /**
     * Resets the download services and the shared retrofit; plain and upload services stay cached
     * with their existing client.
     */
    fun clearDownloadNetwork(){
        retrofit = null
        signDownloadApiService = null
        guestDownloadApiService = null
    }

    /**
     * Resets the plain sign and guest services and the shared retrofit; download and upload
     * services stay cached.
     */
    fun clearNetwork(){

        guestApiService = null
        signApiService = null
        retrofit = null
    }
}
