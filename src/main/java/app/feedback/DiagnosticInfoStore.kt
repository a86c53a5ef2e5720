/*
 * Flattens stored diagnostics into LogEntry lists for display, copying under a lock so that
 * callers get an independent list.
 */
package app.feedback

import feedback.LogEntry

internal object DiagnosticInfoStore {
    private val diagnosticLock = Any()
    private val attachmentLock = Any()
    private val pendingAttachments = ArrayList<String>()
    private val diagnosticInfo = HashMap<String, ArrayList<String>>()

    /**
     * Each map key becomes a header entry flagged true, followed by its lines flagged false; key
     * order follows HashMap iteration, so it is unspecified.
     */
    fun getDiagnosticInfo(): ArrayList<LogEntry> {
        val logEntries = ArrayList<LogEntry>()
        synchronized(attachmentLock) {
            for (entry in diagnosticInfo) {
                logEntries += LogEntry(entry.key, true)
                for (log in entry.value) {
                    logEntries += LogEntry(log, false)
                }
            }
        }
        return logEntries
    }

    fun getPendingAttachments(): ArrayList<LogEntry> {
        val logEntries = ArrayList<LogEntry>()
        synchronized(diagnosticLock) {
            for (entry in pendingAttachments) {
                logEntries += LogEntry(entry, false)
            }
        }
        return logEntries
    }
}
