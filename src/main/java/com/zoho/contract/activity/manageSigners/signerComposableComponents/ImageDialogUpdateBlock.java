/*
 * Captures the imageLoader value, an image URL, a close callback and a flag word, and passes them
 * to SignerListComposables.showImageWithClose on each call with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageDialogUpdateBlock implements Function2 {

    public final H3.g_2 imageLoader;

    public final Function0 onDismiss;

    public final String imageUrl;

    public final int changed;

    public ImageDialogUpdateBlock(int i, H3.g_2 imageLoader, String str, Function0 function0) {
        this.imageLoader = imageLoader;
        this.onDismiss = function0;
        this.imageUrl = str;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).getClass();
        // The getClass call above makes a null second argument throw. The flag is passed on with
        // its lowest bit set, and the argument order is flag, imageLoader, composer, URL, then
        // callback.
        SignerListComposables.showImageWithClose(d0.T0_2.a(this.changed | 1), this.imageLoader, composer, this.imageUrl, this.onDismiss);
        return Unit.INSTANCE;
    }
}
