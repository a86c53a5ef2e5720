/*
 * Composable body for an ObligationDetailActivity that draws the activity's PreviewMenu. It skips
 * the group instead when the low flag bits are 2 and the composer allows skipping.
 */
package com.zoho.contract.contractactivity.activity;

import composition.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObligationDetailContent2 implements Function2 {

    public final ObligationDetailActivity activity;

    public ObligationDetailContent2(ObligationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) flags).intValue() & 3) != 2 || !composer.shouldSkip()) {
            this.activity.PreviewMenu(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
