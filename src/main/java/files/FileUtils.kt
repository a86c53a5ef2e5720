package files

import java.io.File
import java.io.IOException

/**
 * Directory helpers of the sign editor: offline copies of a request's cached pages and their removal.
 */
object FileUtils {
    /** Copies [source] with all its contents to [destination], creating it; existing files are overwritten. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyDirectory(source: File, destination: File) {
        if (!source.isDirectory) throw IOException("Source '$source' is not a directory")
        source.copyRecursively(destination, overwrite = true)
    }

    /** Deletes [directory] and everything in it. */
    @JvmStatic
    @Throws(IOException::class)
    fun deleteDirectory(directory: File) {
        if (directory.exists() && !directory.deleteRecursively()) {
            throw IOException("Unable to delete directory $directory")
        }
    }
}
