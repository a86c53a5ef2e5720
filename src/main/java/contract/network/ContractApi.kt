/*
 * Declares Retrofit suspend endpoints for fetching one contract and for three contract calendar
 * views over a start and due date range. Each returns a Retrofit Response, so callers read the
 * HTTP status and body themselves.
 */
package contract.network

import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contracts.CalendarEvents
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calendar methods differ only in the fixed view query in their URL; startDate and dueDate are
 * appended to it as extra query parameters.
 */
interface ContractApi {

    /**
     * The contract API name fills the {contractname} path segment.
     */
    @GET("api/v1/contracts/{contractname}")
    suspend fun fetchContract(
        @Path("contractname") contractApiName: String,
    ): Response<ContractBasicDetails>

    /** GET /api/v1/contractcalendar?view=schedules */
    @Headers("Content-Type: application/json")
    @GET("api/v1/contractcalendar?view=schedules")
    suspend fun getContractCalendarSchedules(
        @Query("startDate") startDate: String,
        @Query("dueDate") dueDate: String
    ): Response<CalendarEvents>

    /** GET /api/v1/contractcalendar?view=%5Bevents%2Cschedules%2Creminders%5D */
    @Headers("Content-Type: application/json")
    @GET("api/v1/contractcalendar?view=%5Bevents%2Cschedules%2Creminders%5D")
    suspend fun getContractCalendarEvents(
        @Query("startDate") startDate: String,
        @Query("dueDate") dueDate: String
    ): Response<CalendarEvents>

    /** GET /api/v1/contractcalendar?view=reminders */
    @Headers("Content-Type: application/json")
    @GET("api/v1/contractcalendar?view=reminders")
    suspend fun getContractCalendarReminders(
        @Query("startDate") startDate: String,
        @Query("dueDate") dueDate: String
    ): Response<CalendarEvents>
}
