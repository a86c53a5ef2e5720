// Stand-in for the accounts SDK's call result (network.ApiResponse2): whether the body parsed, the
// parsed JSON, the HTTP status and the SDK error.
package network

import app.accounts.AuthError
import org.json.JSONObject

class ApiResponse2 {
    var success: Boolean = false
    var data: JSONObject = JSONObject()
    var statusCode: Int = 0
    var status: AuthError? = null
}
