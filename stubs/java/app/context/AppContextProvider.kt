// Stand-in for the analytics SDK ("zennonix") core's context provider, as the engagement sync
// imports it: the core's settings store. Only the members it calls.
package app.context

import android.content.SharedPreferences

object AppContextProvider {
    fun preferences(): SharedPreferences = provider.AppContextProvider.corePreferences()
}
