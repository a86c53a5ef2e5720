/*
 * Turns every HTTP answer of a suspend method returning ApiCallResult<T> into a value. Retrofit
 * presents such a return type as Call<ApiCallResult<T>>; the factory recognises that and supplies
 * ResultAdapter. The adapter has the converter parse T and wraps the real call in ResultCall.
 * ResultCall wraps each response and forwards all other Call methods to the real call.
 */
package app.network

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API interfaces declare `suspend fun x(): ApiCallResult<T>`: the call's answer, successful or
 * not, is handed over as an ApiCallResult instead of throwing on an unsuccessful status. Failures
 * to reach the server still throw. Other return types are left to the other adapters.
 */
class ApiCallResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any other return type.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != ApiCallResult::class.java || callType !is ParameterizedType) return null
        // bodyType is T, the type the converter parses; for ApiCallResult<User> it is User.
        val bodyType = getParameterUpperBound(0, callType)
        return ResultAdapter<Any>(bodyType)
    }

    private class ResultAdapter<T>(private val bodyType: Type) : CallAdapter<T, Call<ApiCallResult<T>>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiCallResult<T>> = ResultCall(call)
    }

    private class ResultCall<T>(private val delegate: Call<T>) : Call<ApiCallResult<T>> {

        override fun enqueue(callback: Callback<ApiCallResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Wrapped in Response.success even for error statuses, so the suspended caller
                    // never gets an HTTP-status exception.
                    callback.onResponse(this@ResultCall, Response.success(wrap(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@ResultCall, t)
                }
            })
        }

        override fun execute(): Response<ApiCallResult<T>> = Response.success(wrap(delegate.execute()))

        private fun wrap(response: Response<T>) =
            ApiCallResult(response.raw(), response.body(), response.errorBody())

        /**
         * The delegate is cloned as well, because a Retrofit call can run only once.
         */
        override fun clone(): Call<ApiCallResult<T>> = ResultCall(delegate.clone())

        override fun isExecuted() = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled() = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
