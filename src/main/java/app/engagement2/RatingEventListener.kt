/*
 * Counts analytics events that rating criteria care about and may trigger a dynamic popup. Under
 * the lock w it scans ZennonixInAppRatings.s in order. The first criteria listing the event gets
 * the hit added to t, then C() is called when the criteria has no anchors, or when the event is an
 * anchor. A nonzero result of C() is passed to M. Criteria that do not list the event can still
 * reach C() and M through an anchor match.
 */
package app.engagement2

import app.analytics2.EventListener
import android.util.Log
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.rateus.ZennonixInAppRatings

class RatingEventListener : EventListener{

    override fun onEvent(event: String, group: String) {
        val eventGroupInfo= EventGroupKey(groupName = group, eventName = event)
        // s and t are read and changed only inside this lock; SessionStopObserver takes the same
        // lock w while it updates v.
        synchronized(ZennonixInAppRatings.w) {
            for(index in 0..<ZennonixInAppRatings.s.size()){
                val andCriteria= ZennonixInAppRatings.s.valueAt(index)
                // Keys compare by group and event name together, so the same event name in another
                // group does not match.
                if(andCriteria.eventsCriteria.containsKey(eventGroupInfo)){
                    // Counts start at 1 and grow by one per hit: a third "buy"/"cart" event stores
                    // 3.
                    if(ZennonixInAppRatings.t.containsKey(eventGroupInfo)){
                        val value=ZennonixInAppRatings.t[eventGroupInfo]
                        ZennonixInAppRatings.t[eventGroupInfo]=value?.plus(1)?:1
                    }else{
                        ZennonixInAppRatings.t[eventGroupInfo]=1
                    }
                    if(andCriteria.usesAnchor){
                        // Group and event are checked separately: with anchors
                        // {"cart"->"buy","ui"->"tap"}, event "tap" in group "cart" also passes.
                        if(andCriteria.anchorGroups.containsKey(eventGroupInfo.groupName) && andCriteria.anchorGroups.containsValue(eventGroupInfo.eventName)){
                            // A zero result skips M; any other value goes to M unchanged.
                            val criteriaId=ZennonixInAppRatings.C()
                            if(criteriaId!=0L) {
                                if (d_2.a_2.h()) {
                                    Log.d("Zennonix Debug", "ZennonixRatings- The show dynamic popup method was invoked using the anchor point.", null)
                                }
                                if (d_2.a_2.h()) {
                                    Log.d("Zennonix Debug", "ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}", null)
                                }
                                ZennonixInAppRatings.M(criteriaId)
                            }
                        }
                    }else{
                        // Without anchors every counted event reaches C(), and M runs whenever C()
                        // is nonzero.
                        val criteriaId=ZennonixInAppRatings.C()
                        if(criteriaId!=0L) {
                            if (d_2.a_2.h()) {
                                Log.d("Zennonix Debug", "ZennonixRatings- The show dynamic popup method was invoked using without the anchor point.", null)
                            }
                            if (d_2.a_2.h()) {
                                Log.d("Zennonix Debug", "ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}", null)
                            }
                            ZennonixInAppRatings.M(criteriaId)
                        }
                    }
                    // Ends the scan after the first criteria listing the event, so one event adds
                    // at most one hit to t.
                    break
                }
                // Reached only for criteria that do not list the event. An anchor match here calls
                // C() and M without counting the event. The loop goes on, so several criteria can
                // each do this for one event.
                if (andCriteria.usesAnchor) {
                    if (andCriteria.anchorGroups.containsKey(eventGroupInfo.groupName) && andCriteria.anchorGroups.containsValue(
                            eventGroupInfo.eventName
                        )
                    ) {
                        if (d_2.a_2.h()) {
                            Log.d("Zennonix Debug", "ZennonixRatings- The show dynamic popup method was invoked using the anchor point.", null)
                        }
                        if (d_2.a_2.h()) {
                            Log.d("Zennonix Debug", "ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}", null)
                        }
                    val criteriaId = ZennonixInAppRatings.C()
                    if (criteriaId != 0L) {
                        ZennonixInAppRatings.M(criteriaId)
                    }
                }
            }
            }
        }
        // Logged after the lock is released, for every event whether or not any criteria matched.
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixRatings- The $event has been added to the in-app rating listener.", null)
        }
    }
}
