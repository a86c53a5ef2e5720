// Stand-in for the accounts SDK's shell helper (app.shell.CommandUtils), used by its root check.
package app.shell

import java.io.File

object CommandUtils {
    /** True when an executable named [command] is in one of the PATH directories. */
    @JvmStatic
    fun isCommandAvailable(command: String): Boolean =
        (System.getenv("PATH") ?: "").split(":").filter { it.isNotEmpty() }.any { File(it, command).canExecute() }

    /** The output lines of [command], or null when it cannot be run. */
    @JvmStatic
    fun runCommandLines(command: String): List<String>? = try {
        val process = Runtime.getRuntime().exec(command)
        try {
            process.inputStream.bufferedReader().readLines()
        } finally {
            process.destroy()
        }
    } catch (e: Exception) {
        null
    }
}
