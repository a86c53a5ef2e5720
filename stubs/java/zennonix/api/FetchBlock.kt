// Stand-in for the analytics SDK ("zennonix") core's request block that zennonix/api/IoFetcher runs on
// the IO dispatcher: sends the request to the analytics server over HTTP, a POST with its text body or
// its file as multipart, and gives the status code and the JSON answer.
package zennonix.api

import app.dbtasks.ZennonixResponse
import com.zoho.zennonix.core.ZennonixResourceProcessor
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchBlock(private val apiRequest: ApiRequest, completion: Continuation<*>?, private val flag: Boolean) :
    suspend (CoroutineScope) -> ZennonixResponse<*> {

    override suspend fun invoke(scope: CoroutineScope): ZennonixResponse<*> {
        val query = apiRequest.queryParams.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val url = URL(ZennonixResourceProcessor().serverUrl + apiRequest.path + if (query.isEmpty()) "" else "?$query")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            apiRequest.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val part = apiRequest.filePart
            if (part != null) {
                val boundary = "zennonix" + System.nanoTime()
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                DataOutputStream(connection.outputStream).use { out ->
                    out.writeBytes("--$boundary\r\nContent-Disposition: form-data; name=\"${part.fileParamName}\"; filename=\"${part.fileName}\"\r\nContent-Type: ${part.mimeType}\r\n\r\n")
                    out.write(part.file.readBytes())
                    out.writeBytes("\r\n--$boundary--\r\n")
                }
            } else {
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write((apiRequest.body ?: "").toByteArray()) }
            }
            val code = connection.responseCode
            val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText()
            return ZennonixResponse(code, text?.let { runCatching { JSONObject(it) }.getOrNull() })
        } finally {
            connection.disconnect()
        }
    }
}
