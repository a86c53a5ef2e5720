package support

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import app.auth.session.AuthDependencies
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/**
 * The sign SDK as the landing screen starts it: initialized with the app's client id and the
 * session; with [serviceUrl] it gets the environment's service URL as the main screen gives it, and
 * [guestUrl] points its guest calls. Returns the dependencies the SDK was started from.
 */
fun startSignSdk(app: ContractsApplication, serviceUrl: Boolean = false, guestUrl: String? = null): AuthDependencies {
    val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
    dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
    if (serviceUrl) dependencies.signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
    guestUrl?.let { dependencies.signSdk.setGuestServiceUrl(it) }
    return dependencies
}

/** The device is on Wi-Fi (the SDK looks the network up by its type name). */
fun connectWifi(app: ContractsApplication) {
    val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
}
