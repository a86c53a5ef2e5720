package app.network

import okhttp3.Response
import okhttp3.ResponseBody

/**
 * What a Retrofit call declared to return ApiCallResult gives back whatever the HTTP status:
 * response is the raw HTTP answer (status code, isSuccessful), data the parsed body of a
 * successful answer (else null), errorBody the body of an unsuccessful one (else null).
 */
class ApiCallResult<T>(
    val response: Response,
    val data: T?,
    val errorBody: ResponseBody?
)
