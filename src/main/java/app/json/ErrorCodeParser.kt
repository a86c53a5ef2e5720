/*
 * Parses a JSON error body and returns errorCode from the object stored under its first listed
 * key.
 */
package app.json

import org.json.JSONObject

class ErrorCodeParser : (String) -> String {

    override fun invoke(body: String): String {
        val json = JSONObject(body)
        val code = json.names()?.getString(0) ?: ""
        return json.getJSONObject(code).getString("errorCode")
    }
}
