/*
 * On each session stop, buckets the session length and adds a hit to v for the first criteria
 * listing that bucket, under the lock w. It then serialises the counters v, t and u to JSON and
 * saves it as criteriaProgressed in the preferences from I(). The JSON is rebuilt and saved even
 * when the session is too short to count.
 */
package app.engagement2

import android.util.Log
import app.callbacks.LifeCycleEvent
import app.callbacks.ResultCallback
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import org.json.JSONArray
import org.json.JSONObject

class SessionStopObserver : ResultCallback{

    override fun accept(event: LifeCycleEvent) {
        if(event==LifeCycleEvent.ON_STOP){
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixRatings- The session has been added to the in-app rating listener.", null)
            }
            // Whole seconds since d_2.l, truncated: a stop 45,900 ms later gives 45, which falls
            // in "31 - 60 Sec".
            val totalSessionTime = ((System.currentTimeMillis() - d_2.l) / 1000).toInt()
            synchronized(ZennonixInAppRatings.w) {
                if (totalSessionTime < 2) {
                    if (d_2.a_2.h()) {
                        Log.d("Zennonix Debug", "ZennonixRatings- The session duration is less than 2 seconds.", null)
                    }
                    // Leaves only the locked block; the progress JSON below is still rebuilt and
                    // saved for sessions under 2 seconds.
                    return@synchronized
                }
                // Ranges are inclusive; the first label covers 2..10 because shorter sessions have
                // already returned. Labels must match sessionCriteria keys exactly, spaces
                // included.
                val hitcount = when (totalSessionTime) {
                    in 2..10 -> "0 - 10 Sec"
                    in 11..30 -> "11 - 30 Sec"
                    in 31..60 -> "31 - 60 Sec"
                    in 61..180 -> "61 - 180 Sec"
                    else -> "181+ Sec"
                }
                // Stops at the first criteria listing the bucket, so each session counts once.
                for (index in 0..<ZennonixInAppRatings.s.size()) {
                    val andCriteria = ZennonixInAppRatings.s.valueAt(index)
                    if (andCriteria.sessionCriteria.containsKey(hitcount)) {
                        // A bucket's count starts at 1 and then increases by one per counted
                        // session.
                        if (ZennonixInAppRatings.v.containsKey(hitcount)) {
                            val value = ZennonixInAppRatings.v[hitcount]
                            ZennonixInAppRatings.v[hitcount] = value?.plus(1) ?: 1
                        } else {
                            ZennonixInAppRatings.v[hitcount] = 1
                        }
                        break
                    }
                }
            }
            try {
                // Shape:
                // {"screen":[{screenname,hitcount}],"event":[{group,event,hitcount}],"session":[{duration,hitcount}]}.
                val json = JSONObject()
                val sessionArray = JSONArray()
                ZennonixInAppRatings.v.entries.forEach {
                    val duration = JSONObject()
                    duration.put("duration", it.key)
                    duration.put("hitcount", it.value)
                    sessionArray.put(duration)
                }
                val eventsArray = JSONArray()
                ZennonixInAppRatings.t.keys.forEach {
                    val event = JSONObject()
                    event.put("group", it.groupName)
                    event.put("event", it.eventName)
                    event.put("hitcount", ZennonixInAppRatings.t[it])
                    eventsArray.put(event)
                }
                val screenArray = JSONArray()
                ZennonixInAppRatings.u.entries.forEach {
                    val event = JSONObject()
                    event.put("screenname", it.key)
                    event.put("hitcount", it.value)
                    screenArray.put(event)
                }
                // Empty arrays are left out, so with no progress at all the saved string is {}.
                if (screenArray.length() > 0) {
                    json.put("screen", screenArray)
                }
                if (eventsArray.length() > 0) {
                    json.put("event", eventsArray)
                }
                if (sessionArray.length() > 0) {
                    json.put("session", sessionArray)
                }
                if (d_2.a_2.h()) {
                    Log.d("Zennonix Debug", "ZennonixRatings- Progress JSON: $json", null)
                }
                // Replaces the previous snapshot on every stop; apply() writes asynchronously.
                ZennonixInAppRatings.I().edit().putString("criteriaProgressed", json.toString())
                    .apply()
            } catch (throwable: Throwable) {
                // Any throwable from building or saving is swallowed here and only logged when
                // d_2.a_2.h() is true.
                val message = "ZennonixRatings: \n " + throwable.stackTraceToString()
                if (d_2.a_2.h()) {
                    Log.e("Zennonix Debug", message, null)
                }
            }
        }
    }

}
