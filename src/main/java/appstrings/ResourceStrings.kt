package appstrings

import app.ui3.AppContextHolder

/**
 * Reads app strings where no context is at hand; needs AppContextHolder.applicationContext set.
 */
object ResourceStrings {
    fun getString(id: Int): String = AppContextHolder.applicationContext.getString(id)
}
