/*
 * Value holder pairing a group name with an event name, compared by both.
 */
package app.engagement2

data class EventGroupInfo(val groupName: String, val eventName: String)
