// Stand-in for the analytics SDK ("zennonix") core helper f_2: the app version and the SDK's
// settings, and the encoding of what goes into a report's query. Only the members the application calls.
package com.zoho.zennonix.core

import android.content.Context
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object f_2 {

    /** The app's version name, or "" when the package is unknown. */
    @JvmStatic
    fun e(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: ""

    @JvmStatic
    fun d(): Settings = Settings

    /** SDK settings: k() the SDK mode (1 = tracking asks for consent), c() the anonymous-tracking option (0 = off). */
    object Settings {
        fun k(): String = "1"
        fun c(): String = "0"
    }

    /** A report's text, gzip-compressed and Base64-encoded for a query parameter. */
    @JvmStatic
    fun m(context: Context, text: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** The name of the mobile network operator, or "" when there is none. */
    @JvmStatic
    fun j(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager?)?.networkOperatorName ?: ""

    /** Runs one piece of work on the core's database (off the main thread); null when it fails. */
    @JvmStatic
    suspend fun <T> r(db: analytics.db.Mapper, block: suspend (ZennonixDB) -> T): T? =
        ZennonixUtils.runInDb(db as app.dbtasks.ZennonixDBProvider, block)

    /** A guest's id, Base64-encoded for a header. */
    @JvmStatic
    fun q(context: Context, guestId: String): String =
        Base64.encodeToString(guestId.toByteArray(), Base64.NO_WRAP)
}
