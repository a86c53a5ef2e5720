/*
 * Declares the counterparty operations as suspend calls that each return an ApiResponse typed as
 * Any, so a caller must cast a Success body to the model it expects. The counterparty id keys most
 * calls. The contact calls add an email, and editContact and deleteContact also take a JsonObject
 * body.
 */
package repository

import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.addcounterpartypayload.AddCounterpartyPayloadData
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.common.model.addcounterpartypayload.UpdateCounterPartyDetails
import com.zoho.common.model.addcounterpartypayload.sendUserData

/**
 * Counterparty calls the counterparty view model makes. Every answer is an ApiResponse whose
 * Success carries the response body as Any.
 */
interface CounterpartyRepository {
    suspend fun deleteCounterParty(counterpartyId: String): ApiResponse<Any>

    suspend fun addCounterParty(data: AddCounterpartyPayloadData): ApiResponse<Any>

    /**
     * A contact is identified by its counterparty id together with its email.
     */
    suspend fun editContact(jsonObject: JsonObject, counterpartyId: String, email: String): ApiResponse<Any>

    suspend fun deleteContact(jsonObject: JsonObject, counterpartyId: String, email: String): ApiResponse<Any>

    suspend fun addCounterPartyUser(counterpartyId: String, data: AddedUser): ApiResponse<Any>

    suspend fun getCounterpartyTypes(): ApiResponse<Any>

    suspend fun getCounterpartyDetail(id: String): ApiResponse<Any>

    /**
     * status is the only nullable argument of this call.
     */
    suspend fun loadContracts(counterpartyId: String, status: String?): ApiResponse<Any>

    suspend fun deleteCounterPartyAllContract(counterpartyId: String): ApiResponse<Any>

    suspend fun fetchDataProtection(): ApiResponse<Any>

    suspend fun sendUserData(counterpartyId: String, email: String, data: sendUserData): ApiResponse<Any>

    suspend fun loadCounterPartyContacts(counterpartyId: String): ApiResponse<Any>

    /**
     * Every list filter is nullable, and modifiedOn is the only numeric one.
     */
    suspend fun loadCounterParties(
        modifiedOn: Int?,
        name: String?,
        counterpartyType: String?,
        region: String?,
        modifiedBy: String?,
        specificDate: String?,
        startDate: String?,
        dueDate: String?
    ): ApiResponse<Any>

    /**
     * Like the contact calls, this one keys the contact by counterparty id and email.
     */
    suspend fun loadContactContracts(counterpartyId: String, email: String): ApiResponse<Any>

    suspend fun updateCounterparty(counterpartyId: String, details: UpdateCounterPartyDetails): ApiResponse<Any>
}
