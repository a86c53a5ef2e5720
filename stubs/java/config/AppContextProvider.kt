// Stand-in for the analytics SDK ("zennonix") core's context provider, as the engagement manager
// imports it: the core's settings store (the tracking switches the analytics server sets). Only the
// members it calls.
package config

import android.content.SharedPreferences

object AppContextProvider {
    fun getSharedPreferences(): SharedPreferences = provider.AppContextProvider.corePreferences()
}
