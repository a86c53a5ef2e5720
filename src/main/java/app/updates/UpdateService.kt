/*
 * Declares the update service: a scope, a lifecycle, a run step and a per-module fetch that
 * returns JSON.
 */
package app.updates

import Oc.X_2
import androidx.lifecycle.M_2
import com.zoho.zennonix.core.ZennonixModule
import org.json.JSONObject

internal interface UpdateService {

    val scope: X_2<*>

    val lifecycle: M_2

    suspend fun execute()

    suspend fun fetchUpdates(moduleType: ZennonixModule.b_2): JSONObject
}
