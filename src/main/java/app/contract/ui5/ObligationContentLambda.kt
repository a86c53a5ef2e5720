/*
 * Content lambda that ignores its padding argument and, unless the y() branch is taken, calls the
 * activity's PreviewBody with 0 and the composer.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ObligationDetailActivity

class ObligationContentLambda(
    val activity: ObligationDetailActivity
) : (H.r0_2, d0.m_2, Int) -> Unit {
    override fun invoke(padding: H.r0_2, composer: d0.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            activity.PreviewBody(0, composer)
        }
    }
}
