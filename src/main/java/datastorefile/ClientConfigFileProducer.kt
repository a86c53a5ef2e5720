package datastorefile

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * The file the CurrentPortal DataStore keeps its data in.
 */
class ClientConfigFileProducer(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("client_config.pb")
}
