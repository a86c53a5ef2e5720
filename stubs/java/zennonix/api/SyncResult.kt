// Stand-in for the analytics SDK ("zennonix") core's outcome of one authorised call: success, the
// server's JSON answer, and the kind of failure. Only the members the app calls.
package zennonix.api

import org.json.JSONObject

class SyncResult(val isSuccess: Boolean, val response: JSONObject, val error: Error) {
    enum class Error { NONE, UNKNOWN_HOST, NETWORK, SERVER }
}
