/*
 * Pairs a log string with the includeInSMonitciaLog flag.
 */
package feedback

class LogEntry(val log: String, val includeInSMonitciaLog: Boolean)
