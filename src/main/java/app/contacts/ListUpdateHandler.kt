/*
 * Routes a single callback by id. Id 0 casts the holder to EmailChipsFragment and passes the value
 * to updateViewState as the contact list. Any other id sets a graphics layer's alpha from a
 * transition animation state's numeric value.
 */
package app.contacts

import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

class ListUpdateHandler(private val holder: Any, private val id : Int) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (id) {
            0 -> (holder as EmailChipsFragment).updateViewState(value as List<DomainUserContact>?)
            else -> {
                (value as GraphicsLayerScope).alpha = ((holder as Transition<*>.TransitionAnimationState<*, *>).value as Number).toFloat()
            }
        }
    }
}
