package datastorefile

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * The file the SetupNames DataStore keeps its data in.
 */
class SdkConfigFileProducer(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("sdk_config.pb")
}
