/*
 * Holds one update action as an analytics event of type 5. It serializes the action, session start
 * time, trigger time, update id, edge and network status to JSON, and it measures its size as that
 * JSON's string length.
 */
package appupdate

import app.engagement.AnalyticsEvent
import org.json.JSONObject

internal class UpdateActionEvent(
    private val action: String,
    private val sessionStartTime: Long,
    private val triggeredTime: Long,
    private val updateId: String
) : AnalyticsEvent{

    /**
     * edge and networkStatus are set after construction; if they are never set, "" and -1 go into
     * the JSON.
     */
    var edge: String = ""
    var networkStatus: Int = -1

    override fun getType(): Int {
        return 5
    }

    override fun toJson(): JSONObject? {
        // A blank action yields no JSON, so size() becomes 0 for it.
        if(action.isBlank()){return null}

        val jsonObject = JSONObject()

        jsonObject.put("action",action)
        jsonObject.put("sessionstarttime",sessionStartTime)
        jsonObject.put("triggeredtime",triggeredTime)
        jsonObject.put("updateid",updateId)
        jsonObject.put("edge",edge)
        jsonObject.put("networkstatus",networkStatus)
        // Bandwidth is always sent as 0.
        jsonObject.put("networkbandwidth",0)

        return jsonObject
    }

    /**
     * Serializes the event again on every call, so the size always reflects the current edge and
     * networkStatus.
     */
    override fun size(): Int {
        return toJson()?.toString()?.length ?: 0
    }
}
