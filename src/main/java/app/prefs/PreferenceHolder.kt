/*
 * Holds a SharedPreferences instance and a nullable Engagement, initially unset.
 */
package app.prefs

import android.content.SharedPreferences

class PreferenceHolder(val preferences: SharedPreferences) {
    var contractApi: Engagement? = null
}
