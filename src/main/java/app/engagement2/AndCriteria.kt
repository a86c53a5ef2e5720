/*
 * One criteria entry: integer values keyed by session bucket, screen name and event/group pair,
 * plus mutable anchor and match state.
 */
package app.engagement2

data class AndCriteria(val sessionCriteria : HashMap<String,Int>, val screensCriteria:HashMap<String,Int>,
                       val eventsCriteria:HashMap<EventGroupKey,Int>,val isScoreBased:Boolean){
    var usesAnchor= false
    var lastIndex =-1
    val matchedEvents= arrayListOf<String>()
    /**
     * Group name to event name; RatingEventListener checks the keys and the values of this map
     * separately.
     */
    val anchorGroups=HashMap<String,String>()
}
