package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;
import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerHintText implements Function2 {
    public final boolean isError;
    public final boolean isEnabled;

    public SignerHintText(boolean isEnabled, boolean isError) {
        this.isEnabled = isEnabled;
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.m_2 composer = (d0.m_2) arg1;
        // When the low two bits equal 2 and t() is true, only y runs and no text is drawn. For
        // example, arg2 6 qualifies and 7 does not.
        if ((((Number) arg2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {

            // Determine which string resource to use based on state
            int groupKey;
            int stringRes;
            // The first group key and string are used only when both flags are false. Enabled
            // alone, or error alone, selects the second pair.
            if (!this.isEnabled && !this.isError) {
                groupKey = 1149847909;
                stringRes = 2131951682;
            } else {
                groupKey = 1149846472;
                stringRes = 2131952407;
            }

            String label = SignerLabelResolver.resolveLabel(composer, groupKey, stringRes, composer);
            long color = U0.b_2.a(2131099792, composer);
            d1.w_2 textStyle = UiUtils.appFontFamily;
            d1.F_2 fontWeight = d1.F_2.r;

            i7_2.b(label, null, color, m1.u_2.b(18),
                    null, fontWeight, textStyle, 0L, null, null,
                    0L, 2, false, 1, 0, null, null,
                    composer, 199680, 3120, 120722);
        }
        return Unit.INSTANCE;
    }
}
