package app.api

import okhttp3.ResponseBody
import retrofit2.HttpException
import app.resources.AppResources
import com.zoho.common.model.errormodel.APIErrorResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import json.JsonParser
import org.json.JSONException

/**
 * Stateless utility object for converting API errors and network exceptions into [ErrorDetails].
 */
object ErrorMapper {

    /**
     * Maps a general [Exception] to a network [ErrorCode].
     */
    @JvmStatic
    fun classifyException(t: Exception): ErrorCode = when (t) {
        is UnknownHostException -> GenericError()
        is SSLHandshakeException -> UntrustedConnection().also { AppResources.getString(2131952000) }
        is SocketTimeoutException -> ConnectionTimeout().also { AppResources.getString(2131952000) }
        is JSONException -> ParseError().also { AppResources.getString(2131952000) }
        is HttpException -> when (t.code()) {
            // Only these four statuses and 500 get their own ErrorCode. Any other status from an
            // HttpException becomes GenericError, as do UnknownHostException and any exception
            // type not listed above. The type checks run in order, and the first match wins.
            400 -> BadRequest().also { AppResources.getString(2131952000) }
            401 -> Unauthorized().also { AppResources.getString(2131952000) }
            404 -> ResourceNotFound().also { AppResources.getString(2131952000) }
            409 -> Conflict().also { AppResources.getString(2131952000) }
            // A 500 maps to InternalServerError. buildErrorDetails also checks 500 ahead of its
            // 501..599 range and prefixes that type's title to the message.
            500 -> InternalServerError()
            else -> GenericError()
        }
        else -> GenericError()
    }

    /**
     * Maps an HTTP status code and an optional [ResponseBody] to a fully populated [ErrorDetails].
     */
    @JvmStatic
    fun buildErrorDetails(httpStatusCode: Int, errorBody: ResponseBody?): ErrorDetails {
        // All four values start null. An empty, absent or unparsable body therefore leaves them
        // null, and each branch below falls back to its own default text or passes null on.
        var displayMessage: String? = null
        // Only the 403 and 409 branches read this value, and both prefer it over displayMessage.
        var rawApiMessage: String? = null
        // Every ErrorDetails below gets this as its second argument. The 400 and 401 branches also
        // search it for the invalid OAuth token marker.
        var apiErrorCode: String? = null
        // Only the 500, 501..599, 403 and token-marked 401 branches pass this on. Every other
        // branch builds ErrorDetails without it.
        var redirectUrl: String? = null
        // The parse and all four field reads share one try, so a failure anywhere inside it keeps
        // every value not yet assigned at null.
        try {
            // A null errorBody hands null to the parser. Any exception raised here, including one
            // from reading the body, is swallowed by the catch below.
            // peek reads the body without using it up, so the callers that map one reply twice get it whole.
            val response = JsonParser.parse(APIErrorResponse::class.java, errorBody?.source()?.peek()?.readUtf8()) as APIErrorResponse?
            displayMessage = response?.Errors?.ErrorMessage
            // Like the line above, these use safe calls. A null response or a null Errors object
            // leaves the value null without throwing.
            rawApiMessage = response?.Errors?.APIErrorMessage
            apiErrorCode = response?.Errors?.ErrorCode
            redirectUrl = response?.Errors?.zohoOneRedirectURL
        } catch (e: Exception) {
            // An unparsable body leaves the remaining fields null
        }

        // The branches are tested top to bottom, and the first match wins. Ranges after the 4xx
        // block are not HTTP statuses. Each one uses the code to pick a message resource, and body
        // fields only fill the text.
        return when {
            // When the body carried no message, the resource string follows the title instead.
            httpStatusCode == 500 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                "${InternalServerError().title} - ${displayMessage ?: AppResources.getString(2131952572)}",
                2131231211,
                AppResources.getString(2131953456),
                redirectUrl
            )

            // These statuses get the same shape as 500 but without the title prefix. For example,
            // a 503 whose body has no message gets the shared fallback resource string as its
            // text.
            httpStatusCode in 501..599 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                displayMessage ?: AppResources.getString(2131952572),
                2131231211,
                AppResources.getString(2131953456),
                redirectUrl
            )

            // The nested when matches exact statuses. Any other 4xx, such as 402 or 429, takes its
            // else, which uses the body message or a resource default and no redirect.
            httpStatusCode in 400..499 -> when (httpStatusCode) {
                // The 400 and 401 branches both check the code for the token marker. Only 401
                // passes redirectUrl and a different fifth argument in its non-token case.
                400 -> {
                    // contains on a null code gives null rather than false, so the "== true" sends
                    // a missing code to the else branch.
                    if (apiErrorCode?.contains("ZSEC-INVALID_OAUTHTOKEN") == true) {
                        // The text joins code and message with a dash, and a null message prints
                        // as the word null. For example, a marked code with no message gives
                        // "<code>-null".
                        ErrorDetails(httpStatusCode, apiErrorCode,
                            apiErrorCode + "-" + displayMessage,
                            2131230986,
                            "INVALID AUTH CODE")
                    } else {
                        // No token marker was found here, so the body message is used, or "Bad
                        // Request" when it is missing. The fifth argument is still the fixed auth
                        // text.
                        ErrorDetails(httpStatusCode, apiErrorCode,
                            displayMessage ?: "Bad Request",
                            2131230986,
                            "INVALID AUTH CODE")
                    }
                }

                // Apart from the redirect, the token case matches the 400 one. The non-token case
                // differs in both the message and the fifth argument.
                401 -> {
                    // As in 400, a null apiErrorCode fails this check and goes to the else branch.
                    if (apiErrorCode?.contains("ZSEC-INVALID_OAUTHTOKEN") == true) {
                        // This is the only 4xx branch that is both token-marked and given
                        // redirectUrl.
                        ErrorDetails(httpStatusCode, apiErrorCode,
                            apiErrorCode + "-" + displayMessage,
                            2131230986,
                            "INVALID AUTH CODE",
                            redirectUrl)
                    } else {
                        // The third argument may be null here. The fifth shows the body message
                        // when there is one, otherwise "ACCESS DENIED".
                        ErrorDetails(httpStatusCode, apiErrorCode, displayMessage,
                            2131230986,
                            displayMessage ?: "ACCESS DENIED")
                    }
                }

                // The raw API message wins over the display message. If both are null, the text is
                // null, and redirectUrl is still passed.
                403 -> ErrorDetails(
                    httpStatusCode, apiErrorCode,
                    rawApiMessage ?: displayMessage,
                    2131231044,
                    AppResources.getString(2131952935), redirectUrl
                )

                // A 404 ignores every body field except apiErrorCode. Its text and fifth argument
                // come only from resource strings.
                404 -> ErrorDetails(
                    httpStatusCode, apiErrorCode,
                    AppResources.getString(2131952936),
                    2131231211,
                    AppResources.getString(2131952935)
                )

                // The last argument is the API error code itself, and it is null if the body had
                // none.
                405 -> ErrorDetails(
                    httpStatusCode, apiErrorCode,
                    if (apiErrorCode != null || displayMessage != null) apiErrorCode + "-" + displayMessage
                    else "PLAN_FEATURE_RESTRICTION",
                    2131231211, apiErrorCode
                )

                // This has the same shape as 405 with a different fixed text. If either part is
                // present, both are joined, so a code "E1" with no message gives "E1-null". Only
                // when both are null does the fixed text appear.
                406 -> ErrorDetails(
                    httpStatusCode, apiErrorCode,
                    if (apiErrorCode != null || displayMessage != null) apiErrorCode + "-" + displayMessage
                    else "PLAN_ARCHIVED_ENTITY_RESTRICTION",
                    2131231211, apiErrorCode
                )

                // This works like 403 in choosing the message. The fifth argument is apiErrorCode,
                // and no redirect is passed.
                409 -> ErrorDetails(
                    httpStatusCode, apiErrorCode,
                    rawApiMessage ?: displayMessage,
                    2131231211, apiErrorCode
                )

                else -> ErrorDetails(
                    httpStatusCode, apiErrorCode,
                    displayMessage ?: AppResources.getString(2131953457),
                    2131231211,
                    AppResources.getString(2131953456)
                )
            }

            // From here on, each range picks a resource by exact code. Any unlisted code inside a
            // range falls back to the shared default resource. The text is always code, dash and
            // message, each printing null if it is missing.
            httpStatusCode in 900..1999 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // Each listed code maps to its own resource id. For example, 1004 picks
                        // its own entry, while 1005 is in the range but unlisted and so gets the
                        // default.
                        900 -> 2131952395
                        1004 -> 2131952191
                        1233 -> 2131952203
                        1605 -> 2131952204
                        1802 -> 2131952205
                        1999 -> 2131952206
                        else -> 2131953458
                    }
                )
            )

            // The entries in these inner whens are distinct constants, so their order does not
            // change which one matches. For example, 2703 sits among the lower codes.
            httpStatusCode in 2000..2999 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // For example, 2000 picks its own entry, while 2001 and 2002 are unlisted
                        // and get the default resource.
                        2000 -> 2131952208
                        2703 -> 2131952234
                        2003 -> 2131952209
                        2004 -> 2131952210
                        2005 -> 2131952211
                        2222 -> 2131952220
                        2223 -> 2131952221
                        2224 -> 2131952222
                        2225 -> 2131952223
                        2230 -> 2131952224
                        2231 -> 2131952225
                        2232 -> 2131952226
                        2233 -> 2131952227
                        2234 -> 2131952228
                        2235 -> 2131952229
                        2236 -> 2131952230
                        2237 -> 2131952231
                        2238 -> 2131952232
                        2239 -> 2131952233
                        else -> 2131953458
                    }
                )
            )

            // The range is inclusive, so 10000 lands here. It does not overlap 5000..5999, so
            // testing it first changes nothing.
            httpStatusCode in 9000..10000 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // Only 9000, 9001 and 10000 get their own resources. Any other code from
                        // 9002 through 9999 uses the default.
                        9000 -> 2131952396
                        9001 -> 2131952397
                        10000 -> 2131952190
                        else -> 2131953458
                    }
                )
            )

            // A plain 500 never reaches this range, because the first branch already matched it.
            // Only four-digit codes 5000 through 5999 arrive here.
            httpStatusCode in 5000..5999 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // For example, 5043 picks its own entry, while 5002 is unlisted and takes
                        // the default resource.
                        5000 -> 2131952243
                        5001 -> 2131952244
                        5005 -> 2131952245
                        5043 -> 2131952272
                        5203 -> 2131952300
                        5400 -> 2131952305
                        5500 -> 2131952306
                        5007 -> 2131952246
                        5008 -> 2131952247
                        5200 -> 2131952298
                        5201 -> 2131952299
                        5010 -> 2131952248
                        5011 -> 2131952249
                        5012 -> 2131952250
                        5013 -> 2131952251
                        5014 -> 2131952252
                        5015 -> 2131952253
                        5016 -> 2131952254
                        5017 -> 2131952255
                        5019 -> 2131952256
                        5020 -> 2131952257
                        5021 -> 2131952258
                        5022 -> 2131952259
                        5023 -> 2131952260
                        5024 -> 2131952261
                        5025 -> 2131952262
                        5026 -> 2131952263
                        5027 -> 2131952264
                        5028 -> 2131952265
                        5029 -> 2131952266
                        5030 -> 2131952267
                        5031 -> 2131952268
                        5032 -> 2131952269
                        5033 -> 2131952270
                        5034 -> 2131952271
                        5050 -> 2131952273
                        5051 -> 2131952274
                        5052 -> 2131952275
                        5053 -> 2131952276
                        5054 -> 2131952277
                        5055 -> 2131952278
                        5056 -> 2131952279
                        5057 -> 2131952280
                        5058 -> 2131952281
                        5059 -> 2131952282
                        5060 -> 2131952283
                        5100 -> 2131952284
                        5101 -> 2131952285
                        5102 -> 2131952286
                        5103 -> 2131952287
                        5104 -> 2131952288
                        5105 -> 2131952289
                        5106 -> 2131952290
                        5107 -> 2131952291
                        5108 -> 2131952292
                        5130 -> 2131952293
                        5131 -> 2131952294
                        5132 -> 2131952295
                        5133 -> 2131952296
                        5134 -> 2131952297
                        5300 -> 2131952301
                        5301 -> 2131952302
                        5302 -> 2131952303
                        5303 -> 2131952304
                        else -> 2131953458
                    }
                )
            )

            // This range follows the same pattern, with text from the body and the resource chosen
            // by code.
            httpStatusCode in 6000..6999 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // For example, 6011 has its own entry, while 6001 and 6010 are unlisted
                        // and get the default.
                        6000 -> 2131952307
                        6011 -> 2131952317
                        6090 -> 2131952338
                        6091 -> 2131952339
                        6002 -> 2131952309
                        6003 -> 2131952310
                        6004 -> 2131952311
                        6005 -> 2131952312
                        6006 -> 2131952313
                        6007 -> 2131952314
                        6008 -> 2131952315
                        6009 -> 2131952316
                        6013 -> 2131952318
                        6014 -> 2131952319
                        6015 -> 2131952320
                        6018 -> 2131952321
                        6019 -> 2131952322
                        6020 -> 2131952323
                        6021 -> 2131952324
                        6022 -> 2131952325
                        6023 -> 2131952326
                        6025 -> 2131952327
                        6026 -> 2131952328
                        6027 -> 2131952329
                        6028 -> 2131952330
                        6030 -> 2131952331
                        6031 -> 2131952332
                        6032 -> 2131952333
                        6033 -> 2131952334
                        6034 -> 2131952335
                        6035 -> 2131952336
                        6036 -> 2131952337
                        else -> 2131953458
                    }
                )
            )

            // Codes 0 through 199 land here. For example, 95 picks its own resource, while 150 is
            // unlisted and uses the default. Negative codes match no range and reach the final
            // else.
            httpStatusCode in 0..199 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // Each code below is compared against the same httpStatusCode that
                        // selected this range.
                        95 -> 2131952398
                        102 -> 2131952192
                        123 -> 2131952202
                        111 -> 2131952195
                        112 -> 2131952196
                        97 -> 2131952399
                        98 -> 2131952400
                        99 -> 2131952401
                        100 -> 2131952189
                        114 -> 2131952197
                        115 -> 2131952198
                        116 -> 2131952199
                        117 -> 2131952200
                        118 -> 2131952201
                        200 -> 2131952207
                        201 -> 2131952212
                        202 -> 2131952213
                        203 -> 2131952215
                        204 -> 2131952216
                        205 -> 2131952217
                        206 -> 2131952218
                        207 -> 2131952219
                        else -> 2131953458
                    }
                )
            )

            // This range follows the same pattern for 8000 through 8999. For example, 8038 is not
            // listed and so gets the default.
            httpStatusCode in 8000..8999 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // The entries above 8050 come first here, but since every case is an exact
                        // constant, their position has no effect.
                        8059 -> 2131952390
                        8065 -> 2131952391
                        8090 -> 2131952392
                        8095 -> 2131952393
                        8888 -> 2131952394
                        8000 -> 2131952342
                        8001 -> 2131952343
                        8002 -> 2131952344
                        8003 -> 2131952345
                        8004 -> 2131952346
                        8005 -> 2131952347
                        8006 -> 2131952348
                        8009 -> 2131952349
                        8010 -> 2131952350
                        8011 -> 2131952351
                        8013 -> 2131952352
                        8014 -> 2131952353
                        8015 -> 2131952354
                        8016 -> 2131952355
                        8017 -> 2131952356
                        8018 -> 2131952357
                        8019 -> 2131952358
                        8020 -> 2131952359
                        8021 -> 2131952360
                        8022 -> 2131952361
                        8023 -> 2131952362
                        8024 -> 2131952363
                        8025 -> 2131952364
                        8026 -> 2131952365
                        8027 -> 2131952366
                        8028 -> 2131952367
                        8029 -> 2131952368
                        8030 -> 2131952369
                        8031 -> 2131952370
                        8032 -> 2131952371
                        8033 -> 2131952372
                        8034 -> 2131952373
                        8035 -> 2131952374
                        8036 -> 2131952375
                        8037 -> 2131952376
                        8039 -> 2131952378
                        8040 -> 2131952379
                        8041 -> 2131952380
                        8042 -> 2131952381
                        8043 -> 2131952382
                        8044 -> 2131952383
                        8045 -> 2131952384
                        8046 -> 2131952385
                        8047 -> 2131952386
                        8048 -> 2131952387
                        8049 -> 2131952388
                        8050 -> 2131952389
                        else -> 2131953458
                    }
                )
            )

            // Codes outside every range reach the final else, which ignores the body message and
            // uses only resource strings. Examples are 300, 600 through 899, 3000 through 4999,
            // 7000 through 7999, 10001 through 10999 and 12000 or more.
            httpStatusCode in 11000..11999 -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                apiErrorCode + "-" + displayMessage,
                2131231211,
                AppResources.getString(
                    when (httpStatusCode) {
                        // Only 11000 and 11001 have their own resources. 11002 through 11999 get
                        // the default.
                        11000 -> 2131952193
                        11001 -> 2131952194
                        else -> 2131953458
                    }
                )
            )

            else -> ErrorDetails(
                httpStatusCode, apiErrorCode,
                AppResources.getString(2131953457),
                2131231211,
                AppResources.getString(2131953456)
            )
        }
    }
}
