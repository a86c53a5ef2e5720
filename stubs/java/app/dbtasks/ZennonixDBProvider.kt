// Stand-in for the analytics SDK ("zennonix") core's database holder (the handle the core's code knows
// as analytics.db.Mapper): opens the core's Room database once, on first use. Only the members the app calls.
package app.dbtasks

import android.content.Context
import androidx.room.Room
import com.zoho.zennonix.core.ZennonixDB

class ZennonixDBProvider(private val context: Context) : analytics.db.Mapper {

    /** The core's database, opened on first use. */
    val database: ZennonixDB by lazy {
        Room.databaseBuilder(context.applicationContext, ZennonixDB::class.java, "zennonix_db").build()
    }

    /** No request kinds are mapped by the stand-in. */
    override fun map(request: analytics.db.Request?): Any? = null
}
