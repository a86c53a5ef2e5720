package app.network

import com.zoho.common.model.activeuser.ActiveUserModelResponse
import retrofit2.Response
import retrofit2.http.GET

/** Retrofit service behind a contract's activity screens. */
interface ActivitiesDetailApi {

    @GET("api/v1/activeusers")
    suspend fun getActiveUsers(): Response<ActiveUserModelResponse>
}
