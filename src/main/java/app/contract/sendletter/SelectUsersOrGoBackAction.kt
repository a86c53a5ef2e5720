/*
 * Kind 0 casts target to NavController and navigates to "select_users/to". Any other kind reads a
 * WebView from target as a Ref.ObjectRef and calls goBack only when that WebView is non-null.
 */
package app.contract.sendletter

import android.webkit.WebView
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

class SelectUsersOrGoBackAction(
    private val target: Any,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as NavController).navigate("select_users/to")
            }

            else -> {
                ((target as Ref.ObjectRef<*>).element as WebView?)?.goBack()
            }
        }
    }
}
