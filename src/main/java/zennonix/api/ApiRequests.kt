/*
 * Builds the request descriptions for the Zennonix endpoints without doing any network I/O. Each
 * factory method starts an ApiRequestBuilder from one relative path constant and chains header and
 * query maps onto it. It then adds a string body, or a multipart file part for feed attachments,
 * and returns build(). Callers supply the token and ids on every call; the object holds no state
 * beyond its path constants.
 */
package zennonix.api

import zennonix.api.ApiRequest.ApiRequestBuilder

/**
 * Builds ApiRequest values for the Zennonix endpoints. Every request carries Authorization, mapid
 * and apid headers, and each path is relative.
 */
object ApiRequests {

    /**
     * The version segments differ between endpoints (v2 here, v1_1 for device add, v1 elsewhere),
     * and the exception paths sit under /hsdk instead of /sdk/api, so each path constant must be
     * edited on its own.
     */
    private const val GET_REQUIREMENTS_URL = "/sdk/api/zennonix/v2/getupdates"
    private const val DEVICE_ADD_URL = "/sdk/api/zennonix/v1_1/device/add"
    private const val REGISTER_STATUS_URL = "/sdk/api/zennonix/v1/user/registerstatus"
    private const val REGISTER_WITH_ORG_URL = "/sdk/api/zennonix/v1/user/registerwithorg"
    /**
     * Only the two exception paths are templates: their %s is filled with the exceptionType by
     * String.format in createExceptionRequest, and all other constants are used as finished paths.
     */
    private const val EXCEPTION_REPORT_URL = "/hsdk/zennonix/v1/exception/%s"
    private const val EXCEPTION_REPORT_DEBUG_URL = "/hsdk/zennonix/v1/debug/exception/%s"
    private const val UPDATE_ANON_DEVICE = "/sdk/api/zennonix/v1/anondevice/update"
    private const val ADD_FEED_ATTACHMENT = "/sdk/api/zennonix/v1/addfeedattachment"

    /**
     * This is the only request with a multipart file part instead of a string body; feedId goes
     * out as a decimal string, so 42 becomes "feedid=42".
     */
    fun createFeedAttachmentRequest(
        authToken: String,
        mapid: String,
        apid: String,
        feedId: Long,
        attachment: ApiRequest.FilePart
    ): ApiRequest {

        val builder = ApiRequestBuilder(ADD_FEED_ATTACHMENT)
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
            })
            .setQueryParams(HashMap<String, String>().apply {
                put("feedid", feedId.toString())
            })
            .setMultipart(attachment)

        return builder.build()
    }


    /**
     * The deviceId travels as the "deviceid" query param, and the caller's requestBody string is
     * sent as the body.
     */
    fun createGetUpdatesRequest(
        authToken: String,
        mapid: String,
        apid: String,
        deviceId: String,
        requestBody: String
    ): ApiRequest {
        val builder = ApiRequestBuilder(GET_REQUIREMENTS_URL)
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
            })
            .setQueryParams(HashMap<String, String>().apply { put("deviceid", deviceId) })
            .setBody(requestBody)

        return builder.build()
    }

    /**
     * This request adds a uuid header on top of the shared three. It sends isAnonRequired as the
     * text "true" or "false" in the "isanonrequired" query param.
     */
    fun createDeviceAddRequest(
        authToken: String,
        mapid: String,
        apid: String,
        uuid: String,
        deviceStatus: String,
        deviceId: String?,
        requestBody: String,
        isAnonRequired: Boolean
    ): ApiRequest {
        val builder = ApiRequestBuilder(DEVICE_ADD_URL)
            .setQueryParams(HashMap<String, String>().apply {
                put("isanonrequired", isAnonRequired.toString())
                put("devicestatus", deviceStatus)
                // A null deviceId leaves the "deviceid" key out of the query entirely rather than
                // sending an empty value.
                if (deviceId != null) put("deviceid", deviceId)
            })
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
                put("uuid", uuid)
            })
            .setBody(requestBody)

        return builder.build()
    }

    /**
     * This builds the same shape as createRegisterWithOrgRequest, a required deviceid query param
     * plus an extra mam header. Only the path differs, so changes to one usually belong in both.
     */
    fun createRegisterStatusRequest(
        authToken: String,
        mapid: String,
        apid: String,
        mam: String,
        deviceId: String,
        requestBody: String
    ): ApiRequest {
        val builder = ApiRequestBuilder(REGISTER_STATUS_URL)
            .setQueryParams(HashMap<String, String>().apply { put("deviceid", deviceId) })
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
                put("mam", mam)
            })
            .setBody(requestBody)

        return builder.build()
    }

    /**
     * This matches createRegisterStatusRequest field for field apart from the
     * REGISTER_WITH_ORG_URL path.
     */
    fun createRegisterWithOrgRequest(
        authToken: String,
        mapid: String,
        apid: String,
        mam: String,
        deviceId: String,
        requestBody: String
    ): ApiRequest {
        val builder = ApiRequestBuilder(REGISTER_WITH_ORG_URL)
            .setQueryParams(HashMap<String, String>().apply { put("deviceid", deviceId) })
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
                put("mam", mam)
            })
            .setBody(requestBody)

        return builder.build()
    }

    /**
     * The identifier query param is always sent. The other four ids are optional.
     */
    fun createExceptionRequest(
        isDebug: Boolean,
        exceptionType: String,
        authToken: String,
        mapid: String,
        apid: String,
        identifier: String,
        deviceId: String?,
        anonDeviceId: String?,
        customerGroupId: String?,
        userId: String?,
        requestBody: String
    ): ApiRequest {
        // With isDebug true and exceptionType "e1", the path becomes
        // "/hsdk/zennonix/v1/debug/exception/e1".
        val urlPath =
            if (isDebug) String.format(EXCEPTION_REPORT_DEBUG_URL, exceptionType) else String.format(
                EXCEPTION_REPORT_URL,
                exceptionType
            )

        val builder = ApiRequestBuilder(urlPath)
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
                put("Content-Encoding", "application/gzip")
            })
            .setQueryParams(HashMap<String, String>().apply {
                put("identifier", identifier)
                // Each optional id is added only when non-null. A call with all four null sends
                // just "identifier", and one with only userId set adds "userid" alone.
                if (deviceId != null) put("deviceid", deviceId)
                if (anonDeviceId != null) put("anondeviceid", anonDeviceId)
                if (customerGroupId != null) put("customergroupid", customerGroupId)
                if (userId != null) put("userid", userId)
            })
            .setBody(requestBody)

        return builder.build()
    }

    /**
     * Here anonDeviceId is non-null and always sent as the "anondeviceid" query param. It is the
     * only id this request carries.
     */
    fun createAnonDeviceUpdateRequest(
        authToken: String,
        mapid: String,
        apid: String,
        anonDeviceId: String,
        requestBody: String
    ): ApiRequest {
        val builder = ApiRequestBuilder(UPDATE_ANON_DEVICE)
            .setHeaders(HashMap<String, String>().apply {
                put("Authorization", authToken)
                put("mapid", mapid)
                put("apid", apid)
            })
            .setQueryParams(HashMap<String, String>().apply { put("anondeviceid", anonDeviceId) })
            .setBody(requestBody)

        return builder.build()
    }
}
