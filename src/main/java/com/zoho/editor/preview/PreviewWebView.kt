/*
 * Extends WebView so that a single confirmed tap is reported through onTapListener and
 * text-selection action modes are refused when copyAllowed is false. Every touch event passes
 * through the gesture detector before normal dispatch.
 */
package com.zoho.editor.preview

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.preview.Action2

class PreviewWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Read on every action-mode request, so changing it after construction takes effect on the
     * next selection.
     */
    var copyAllowed = true

    private val gestureDetector = GestureDetector(context, TapGestureListener())
    lateinit var onTapListener: Action2

    // Overriding this method to capture each motion event.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event first; normal dispatch is skipped only when the detector
        // reports the event as handled.
        return gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev)
    }

    override fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        // Returning null means no selection or copy menu is shown.
        return if (copyAllowed) {
            super.startActionMode(callback)
        } else {
            null
        }
    }

    /**
     * This typed overload also serves floating action modes, so it checks copyAllowed too.
     */
    override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
        return if (copyAllowed) {
            super.startActionMode(callback, type)
        } else {
            null
        }
    }

    companion object {
        // Turns off child clipping on the view and on every attached ancestor view.
        @JvmStatic
        fun unclipAncestors(v: View) {
            // Recursion stops at the first view with no parent, or whose parent is not a View,
            // such as the window root.
            val parent = v.parent ?: return
            if (v is ViewGroup) v.clipChildren = false
            if (parent is View) unclipAncestors(parent)
        }
    }

    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener(){

        /**
         * onTapListener is lateinit, so a tap before it is assigned throws here.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTapListener.run()
            return super.onSingleTapConfirmed(e)
        }
    }
}
