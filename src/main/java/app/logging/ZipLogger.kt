/*
 * Buffers formatted log messages in a shared companion-level list and, once it holds at least 100
 * entries, launches a flush on an IO coroutine scope. The flush joins the buffered messages with
 * newlines and clears the list. Each list access synchronizes on the list itself, and flushes are
 * also serialized by a mutex.
 */
package app.logging

import kotlinx.coroutines.SupervisorJob
import java.util.ConcurrentModificationException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("RegExpSimplifiable")
class ZipLogger {

    private suspend fun flushLogs() {
        lock.withLock {
            try {
                synchronized(messages) {
                    // This return leaves flushLogs from inside both the mutex and the monitor,
                    // releasing each.
                    if (messages.isEmpty()) return

                    // The emptiness check rules out reduce throwing; for entries a and b this
                    // yields "a \nb".
                    val logs = messages.reduce { x, y -> "$x \n$y" }
                    // logFile is never assigned, so it stays empty here
                    StringBuilder(logFile).append(logs)
                    messages.clear()
                }
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val instance = ZipLogger()

        private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\\$\\d+)+\$")

        private val CLASS_BLACK_LIST: List<String> = listOf(instance::class.java.name)

        private val messages = ArrayList<String>()
        private val scope =
            CoroutineScope(
                SupervisorJob() + Dispatchers.IO,
            )

        private val lock = Mutex()

        private var logFile: String = ""

        @JvmStatic
        fun log(
            throwable: Exception,
            message: String?,
            vararg args: Any?,
        ) {
            val size = synchronized(messages) {
                message
                    ?.let { String.format(it, *args) }
                    .orEmpty()
                    .let { "ZipUtils" + ": " + it }
                    .also(messages::add)
                messages.size
            }

            // The count is taken under the same monitor as the add, so it includes this call's
            // message.
            if (size < 100) return

            scope.launch {
                instance.flushLogs()
            }
        }
    }
}
