/*
 * Assembles the JSON body for a session request from a JwtRequest and the client's context and
 * database. build fills in the app version and advertising id, then picks a flow by whether
 * request.token is empty. The token flow reads sessionToken from the JWT payload and falls back to
 * a database uuid when decryption fails, while the tokenless flow always needs that uuid. Both
 * flows end by adding device ids and, when the request is not switched, user ids. A missing uuid
 * or any thrown error makes build return null.
 */
package app.auth2

import android.util.Base64
import android.content.Context
import com.zoho.zennonix.core.ZennonixUtils
import events.EventsInfo
import org.json.JSONArray
import org.json.JSONObject
import provider.AppContextProvider
import kotlin.text.Charsets

class SessionPayloadBuilder(
    private val repository: BearerTokenClient,
    private val request: JwtRequest
) {

    suspend fun build(): JSONObject? {
        return try {
            val payload = JSONObject()
            val context = repository.context

            payload.put("appversionid", ZennonixUtils.getAppVersionId(context))
            payload.put("aaid", ZennonixUtils.getDeviceInfo().getAaid())

            val anonId = request.anonymousDeviceId

            // Only an empty token string selects the tokenless flow; any other value is split as a
            // dot-separated JWT.
            if (request.token != "") {
                if (!performTokenizedFlow(payload, anonId, context)) {
                    return null
                }
            } else {
                // Tokenless flow: the UUID is read from the database
                if (!performTokenlessFlow(context, payload, anonId)) {
                    return null
                }
            }

            payload

        } catch (e: Throwable) {
            // Catching Throwable means a token with no second segment, bad Base64 or payload JSON
            // without sessionToken all give null instead of an exception.
            null
        }
    }


    private suspend fun performTokenizedFlow(
        payload: JSONObject,
        anonId: String,
        context: Context
    ): Boolean {
        val parts = request.token.split(".")
        val decodedBytes = Base64.decode(parts[1], Base64.URL_SAFE)
        val sessionToken =
            JSONObject(String(decodedBytes, Charsets.UTF_8)).getString("sessionToken")

        val decryptedToken = ZennonixUtils.decrypt(context, sessionToken)

        // A token that cannot be decrypted is handled like the tokenless flow, including filtering
        // user ids down to unsynced ones.
        if (decryptedToken == null) {
            val uuid = getUUID()
            if (uuid == null) {
                return false
            }
            payload.put("uuid", ZennonixUtils.encrypt(context, uuid))
            generateUserIdsOrDeviceId(payload, anonId, true)
        } else {
            // The decrypted value is encrypted again before sending, and every listed user id is
            // kept.
            payload.put("sessionToken", ZennonixUtils.encrypt(context, decryptedToken))
            generateUserIdsOrDeviceId(payload, anonId, false)
        }
        return true
    }

    private suspend fun performTokenlessFlow(
        context: Context, payload: JSONObject, anonId: String? = null
    ): Boolean {
        val uuid: String? = getUUID()
        if (uuid == null) {
            return false
        }
        payload.put("uuid", ZennonixUtils.encrypt(context, uuid))

        generateUserIdsOrDeviceId(payload, anonId, true)
        return true
    }

    /**
     * The uuid is read only after an event row exists for the active device id (deviceId when
     * switched, else anonymousDeviceId); without that row, or without a stored id, the result is
     * null.
     */
    private suspend fun getUUID(): String? {
        val info: EventsInfo? =
            ZennonixUtils.runInDbScope(repository.db) {
                getEventDao().findByDeviceId(
                    if (request.switchedToDeviceId) request.deviceId else request.anonymousDeviceId
                )
            }

        if (info == null) {
            return null
        }
        val uuid = ZennonixUtils.runInDbScope(repository.db) { getEventDao().getDeviceId() }
        if (uuid == null) {
            return null
        }
        return uuid
    }


    private suspend fun generateUserIdsOrDeviceId(
        payload: JSONObject,
        anonId: String?,
        onlyUnsyncedUsers: Boolean
    ) {

        val isSwitched = request.switchedToDeviceId

        // A switched request sends both ids and the time but never user ids.
        if (isSwitched) {
            payload.put("deviceid", request.deviceId)
            payload.put("anondeviceid", anonId)
            payload.put("time", request.time)

        } else {
            payload.put("deviceid", anonId)

            val idsToSend = request.userIds
            if (idsToSend.isNotEmpty()) {
                val userIdsArray = JSONArray()
                for (id in idsToSend) {
                    if (!onlyUnsyncedUsers) {
                        userIdsArray.put(id)
                    } else {
                        // Users that are unknown or already synced are left out
                        val user = AppContextProvider.getUserRepository().findUser(id)
                        if (user != null) {
                            if (!user.synced) {
                                userIdsArray.put(id)
                            }
                        }
                    }
                }
                // Example: userIds [a, b] with a synced and b unknown to the repository leaves the
                // array empty, so no userids key is written.
                if (userIdsArray.length() > 0) {
                    payload.put("userids", userIdsArray)
                }

            }
        }
    }
}
