// Stand-in for the analytics SDK ("zennonix") core's outcome of one authorised call: success, the
// server's JSON answer, and the kind of failure. Only the members the app calls.
package zennonix.api

import org.json.JSONObject

class SyncResult(response: JSONObject?) {
    val response: JSONObject = response ?: JSONObject()
    var success = false
    var errorType = ErrorType.UNKNOWN_FAILURE

    constructor(success: Boolean, response: JSONObject?, errorType: ErrorType) : this(response) {
        this.success = success
        this.errorType = errorType
    }

    val isSuccess: Boolean get() = success

    val error: ErrorType get() = errorType

    enum class ErrorType { SUCCESS, UNKNOWN_FAILURE, UNKNOWN_HOST, NETWORK, SERVER, URL_THROTTLING_ERROR }
}
