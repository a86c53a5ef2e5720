// Stand-in for the analytics SDK ("zennonix") core's database holder: opens the core's Room
// database once, on first use. Only the members the app calls.
package app.dbtasks

import android.content.Context
import androidx.room.Room
import com.zoho.zennonix.core.ZennonixDB

class ZennonixDBProvider(private val context: Context) {

    /** The core's database, opened on first use. */
    val database: ZennonixDB by lazy {
        Room.databaseBuilder(context.applicationContext, ZennonixDB::class.java, "zennonix_db").build()
    }
}
