package app.ui3

import app.resources.AppResources

/**
 * The handler variable of the contracts dashboard layout. Its companion holds what the dashboard's
 * card bindings look up: the icon a card shows for its image value, and the titles for which an
 * error card shows its action button.
 */
class DashboardClickHandler {
    companion object {
        /**
         * Image value carried by a card's error data -> drawable shown. The error images the app
         * hands out (server error, no connection) show as themselves; any other value shows none.
         */
        @JvmField
        val iconResources: HashMap<Int, Int> = hashMapOf(
            R.drawable.obl_ic_server_error to R.drawable.obl_ic_server_error,
            R.drawable.ic_connect_wifi to R.drawable.ic_connect_wifi
        )

        /** Error titles after which trying again can help, so the card offers its action button. */
        @JvmStatic
        val visibleTitles: List<String>
            get() = listOf(AppResources.getString(R.string.obl_server_error))
    }
}
