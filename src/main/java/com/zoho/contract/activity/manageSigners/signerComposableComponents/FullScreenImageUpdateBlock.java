/*
 * Captures the imageLoader value, an image URL, a dismiss callback and a flag word, and calls
 * SignerListComposables.showFullScreenImage with them each time it is invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullScreenImageUpdateBlock implements Function2 {

    public final H3.g_2 imageLoader;
    public final String imageUrl;
    public final Function0 onDismiss;
    public final int changed;

    public FullScreenImageUpdateBlock(int i, H3.g_2 imageLoader, String str, Function0 function0) {
        this.imageLoader = imageLoader;
        this.imageUrl = str;
        this.onDismiss = function0;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).intValue();
        // showFullScreenImage takes the flag first and the composer third, an order that differs
        // from this class's fields. changed has its lowest bit set first.
        SignerListComposables.showFullScreenImage(d0.T0_2.a(this.changed | 1), this.imageLoader, composer, this.imageUrl, this.onDismiss);
        return Unit.INSTANCE;
    }
}
