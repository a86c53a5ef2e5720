package util

/**
 * Switch index of an engagement's record type (AnalyticsEvent.getType(), 1 session, 2 event, 3 api,
 * 4 screen, 5 update prompt action, 6 rating, 7 cross promotion, 8 remote config) in the order of the
 * payload's groups.
 */
object EnumOrdinals {
    fun ordinal(type: Int): Int = type - 1
}
