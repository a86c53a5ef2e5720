/*
 * A function object that stores each bitmap it receives in a shared Ref holder, overwriting the
 * earlier value.
 */
package com.zoho.sign.sdk.profile.fragments

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

class BitmapCallback(private val bitmapRef: Ref.ObjectRef<Bitmap>) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        bitmapRef.element = bitmap
    }
}
