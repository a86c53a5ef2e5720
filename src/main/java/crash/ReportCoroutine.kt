package crash

import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.crash.ZennonixCrashTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import platform.AppContextProvider

/**
 * The crash report of an uncaught throwable, built as the ANR report is (the screen in front, the
 * session, the device state and the stack trace), handed to the core's crash store, which keeps it
 * until the next session sends it.
 */
class ReportCoroutine(private val throwable: Throwable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppContextProvider.getContext()
        val happenedAt = System.currentTimeMillis()
        val report = JSONObject().apply {
            put("issuename", throwable.toString())
            put("happenedat", happenedAt)
            put("customproperties", JSONObject())
            put("screenname", ZennonixCrashTracker.getCurrentActivity()?.javaClass?.canonicalName.orEmpty())
            put("sessionstarttime", ZennonixModule.lastTimestamp)
            put("ram", ZennonixUtils.getRam(context))
            put("rom", ZennonixUtils.getRom())
            put("edge", ZennonixModule.ModuleUtils.getNetworkGeneration())
            put("batterystatus", ZennonixModule.batteryLevel)
            put("orientation", ZennonixModule.ModuleUtils.getOrientation().value)
            put("serviceprovider", ZennonixUtils.getServiceProvider(context))
            put("networkstatus", ZennonixModule.ModuleUtils.getNetworkStatus())
            put("message", throwable.stackTraceToString())
            put("happenedcount", 1)
            put("errortype", "native")
            put("listofhappenedtime", happenedAt)
        }
        ZennonixModule.crashSyncerLazy.value.accept(report, happenedAt)
    }
}
