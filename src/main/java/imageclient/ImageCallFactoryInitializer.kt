package imageclient

import app.auth4.AuthInterceptor
import auth.session2.AuthSessionController
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Given to coil's ImageLoader.Builder.callFactory: coil runs it once, on the first image request,
 * and loads every image through the client it returns, which signs each request with the
 * signed-in user's token.
 */
class ImageCallFactoryInitializer(private val iamManager: AuthSessionController) : () -> Call.Factory {
    override fun invoke(): Call.Factory {
        return OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(iamManager))
            .build()
    }
}
