package com.zoho.contracts.onboarding

import H.D0_2
import H.G0_2
import Z.i7_2
import com.zoho.contracts.R
import d0.m_2
import d1.A_2
import d1.F_2
import app.density.u_2
import theme.AppTypography

class JoinOrgButtonLabel(private val activity: CreateOrJoinOrganizationActivity) :
    Function3<D0_2, m_2, Int, Unit> {
    override fun invoke(rowScope: D0_2, composer: m_2, changed: Int) {
        // y() runs only when changed masked with 17 equals 16 and t() is true. For example, 16 may
        // skip, while 0 or 17 always draws.
        if ((changed and 17) == 16 && composer.t()) {
            composer.y()
        } else {
            G0_2.a(androidx.compose.foundation.layout.g_2.p(androidx.compose.ui.g_2.a_2.a, 8f), composer)
            // The join_organization string is upper-cased locale-independently, e.g. "Join"
            // becomes "JOIN", at size 16.
            i7_2.b(
                activity.getString(R.string.join_organization).uppercase(),
                null,
                U0.b_2.a(R.color.white, composer),
                u_2.b(16),
                A_2(0), F_2.r, AppTypography.fontFamily, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                null, composer, 199680, 0, 130946
            )
        }
    }
}
