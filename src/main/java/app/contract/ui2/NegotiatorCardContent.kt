/*
 * Draws one negotiation user card per list index. It builds dirty flags from the incoming flags
 * and checks on itemScope and index, then returns early if the skip test passes. Otherwise it
 * casts users[index] to CycleUser and passes it to approvalActivityItem under the "NEGOTIATION"
 * label.
 */
package app.contract.ui2

import androidx.compose.ui.Modifier
import androidx.fragment.app.N_2
import app.api.UrlProvider
import app.contract.ui.CycleActivityComponents
import app.image.ImageIdCallback
import com.zoho.contract.model.negotiatorcycleresponse.CycleUser
import d0.m_2
import I.c_2
import kotlin.jvm.internal.Lambda

class NegotiatorCardContent(
    val users: List<*>,
    val host: N_2,
    val actions: ImageIdCallback,
    val dialogs: UrlProvider
) : Lambda<Unit>(4), Function4<c_2, Int, m_2, Int, Unit> {
    override fun invoke(itemScope: c_2, index: Int, composer: m_2, flags: Int) {
        var dirty = flags
        // If none of bits 6 are set, it adds 4 when the itemScope check is true or 2 when false;
        // index fills bits 0x30 the same way with 0x20 or 0x10.
        if (flags and 6 == 0) {
            dirty = dirty or (if (composer.J(itemScope)) 4 else 2)
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.i(index)) 0x20 else 0x10)
        }
        // Nothing changed and the composer may skip: leave the group as it is
        if (dirty and 0x93 == 0x92 && composer.t()) {
            composer.y()
            return
        }
        // Every index that is drawn must hold a CycleUser, or this cast throws.
        val user = users[index] as CycleUser
        composer.K(1333406678)
        val contextGuard = Modifier.Companion
        CycleActivityComponents.approvalActivityItem(
            host,
            contextGuard,
            "NEGOTIATION",
            actions,
            dialogs,
            null,
            user,
            composer,
            229808
        )
        composer.C()
    }
}
