package app.zip

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Extraction of a zipped document (the offline preview's .zdoc) into a folder. */
object Zipper {
    /**
     * Extracts [entry] of [zip] as [entryName] under [dir]. An entry whose path would leave [dir] is not written
     * and is listed in [suspiciousPaths]. Answers whether the extraction goes on with the next entry: false only
     * when an entry could not be written.
     */
    @JvmStatic
    fun isSuspiciousZipEntry(dir: File, suspiciousPaths: MutableList<String>, zip: ZipFile, entry: ZipEntry, entryName: String): Boolean {
        val target = File(dir, entryName)
        if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            suspiciousPaths.add(entryName)
            return true
        }
        return try {
            if (entry.isDirectory) target.mkdirs()
            else {
                target.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
            true
        } catch (e: java.io.IOException) {
            false
        }
    }
}
