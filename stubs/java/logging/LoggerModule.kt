// Stand-in for the analytics SDK ("zennonix") core's contract of the logger module. Only the member
// the module implements.
package logging

interface LoggerModule {
    /** Turns sending the app's logs to the analytics server on or off. */
    fun setLoggerEnabled(status: Boolean)
}
