/*
 * Koin start-up block that, when invoked on a KoinApplication, sets Android logging at INFO level
 * and registers the application as the Android context.
 */
package app.di3

import com.zoho.contracts.ContractsApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinStarter(val application: ContractsApplication) : (KoinApplication) -> Unit {
    override fun invoke(config: KoinApplication) {
        config.androidLogger(Level.INFO)
        config.androidContext(application)
    }
}
