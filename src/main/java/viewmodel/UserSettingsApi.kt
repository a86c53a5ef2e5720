package viewmodel

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The signed-in user's settings on the contracts server: the approval screen lock and the e-mail,
 * SMS and push notification choices, answered as {"settings": {...}}.
 */
interface UserSettingsApi {
    @GET("api/v1/currentuser/settings")
    suspend fun getSettings(): Response<JsonObject>

    /** Sends only the changed keys; the answer holds all of the user's settings. */
    @PUT("api/v1/currentuser/settings")
    suspend fun updateSettings(@Body body: JsonObject): Response<JsonObject>
}
