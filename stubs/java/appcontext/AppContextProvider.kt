// Stand-in for the analytics SDK ("zennonix") core's context provider, as the analytics, logger,
// update and screen-tracking modules import it: the application context the core runs in. Only the members
// those modules call.
package appcontext

import android.content.Context

object AppContextProvider {

    /** The application context. */
    fun context(): Context = provider.AppContextProvider.getContext()

    fun getContext(): Context = provider.AppContextProvider.getContext()

    val appContext: Context get() = provider.AppContextProvider.getContext()

    /** The core's update config service (getupdates), which the update module observes. */
    val updateService: com.zoho.zennonix.core.CoreUpdateService get() = com.zoho.zennonix.core.CoreComponents.updates()
}
