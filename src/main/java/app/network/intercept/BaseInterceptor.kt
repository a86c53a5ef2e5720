package app.network.intercept

import app.json.RepositoryHolder
import app.resources.AppResources
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

abstract class BaseInterceptor : Interceptor {

    final override fun intercept(chain: Interceptor.Chain): Response {
        // Assumes OkHttp hands in its own RealInterceptorChain; any other chain fails this cast.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        // Every subclass must be a RepositoryHolder, otherwise being offline throws
        // ClassCastException here.
        if (!AppResources.isNetworkAvailable()) {
            // Only touches the concrete interceptor's field.
            (this as RepositoryHolder).repository.javaClass
        }

        return realChain.proceed(request)
    }
}
