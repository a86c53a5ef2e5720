/*
 * A function object that stores the trimmed bitmap it receives in a shared Ref holder, replacing
 * whatever that holder held.
 */
package com.zoho.sign.sdk.profile.fragments

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

class TrimmedBitmapCallback(private val bitmapRef: Ref.ObjectRef<Bitmap>) : Function1<Bitmap, Unit> {
    override fun invoke(trimmedBitmap: Bitmap) {
        bitmapRef.element = trimmedBitmap
    }
}
