/*
 * Runs an ApiRequest with a boolean flag and returns a ZennonixResponse of unknown type.
 */
package zennonix.api

import app.dbtasks.ZennonixResponse

interface Fetcher {
    suspend fun fetch(apiRequest: ApiRequest, flag: Boolean): ZennonixResponse<*>
}
