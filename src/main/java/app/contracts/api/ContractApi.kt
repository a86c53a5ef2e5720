package app.contracts.api

import retrofit2.Response
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contracts.notification.model.markasread.MarkAsReadResponse
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ContractApi {
    /**
     * {contractname} is filled from contractApiName, and Retrofit URL-encodes the value as a path
     * segment.
     */
    @GET("api/v1/contracts/{contractname}")
    suspend fun fetchContractDetails(@Path("contractname") contractApiName: String):  Response<ContractBasicDetails>
    /**
     * The contract a notification links to; amendmentid names one of its amendments to answer with
     * alone, and a blank one answers with all of them.
     */
    @GET("api/v1/contracts/{contractname}")
    suspend fun fetchLinkedContract(@Path("contractname") contractApiName: String, @Query("amendmentid") amendmentId: String): Response<ContractBasicDetails>
    @PUT("api/v1/inappnotifications/{id}")
    suspend fun markAsRead(@Path("id") id:String) : Response<MarkAsReadResponse>
    @GET("api/v1/inappnotifications")
    suspend fun fetchNotifications(@Query("html") html: Boolean?, @Query("pagenumber") pagenumber : Int?) : Response<NotificationResponse>
}
