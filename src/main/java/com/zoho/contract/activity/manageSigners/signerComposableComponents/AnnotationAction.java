/*
 * Holds a label, a click callback and a flag word, and on each call hands them, together with the
 * composer argument, to SignerActionButtonKt.ActionTextButton.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotationAction implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    public AnnotationAction(String str, Function0 function0, int i) {
        this.text = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    /**
     * The second argument is unboxed only to force the Integer cast. The stored changedFlags gets
     * its lowest bit set (for example, 4 becomes 5) and then goes through d0.T0_2.a.
     */
    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composerImpl = (d0.m_2) obj;
        ((Integer) obj2).intValue();
        SignerActionButtonKt.ActionTextButton(this.text, this.onClick, composerImpl, d0.T0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
