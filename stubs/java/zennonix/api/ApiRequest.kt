// Stand-in for the analytics SDK ("zennonix") core's request and its builder: a path relative to
// the analytics server, headers, query parameters, and a text body or one file part. Only the
// members the app calls.
package zennonix.api

import java.io.File

class ApiRequest(
    val path: String,
    val headers: Map<String, String>,
    val queryParams: Map<String, String>,
    val body: String?,
    val filePart: FilePart?
) {
    /** One file sent as a multipart/form-data part. */
    class FilePart(val fileParamName: String, val fileName: String, val mimeType: String, val file: File)

    class ApiRequestBuilder(private val path: String) {
        var headers: Map<String, String> = emptyMap()
        var queryParams: Map<String, String> = emptyMap()
        private var body: String? = null
        private var filePart: FilePart? = null

        fun setHeaders(headers: Map<String, String>) = apply { this.headers = headers }
        fun setQueryParams(queryParams: Map<String, String>) = apply { this.queryParams = queryParams }
        fun setBody(body: String) = apply { this.body = body }
        fun setMultipart(part: FilePart) = apply { this.filePart = part }
        fun build() = ApiRequest(path, headers, queryParams, body, filePart)
    }
}
