/*
 * A composable lambda that keeps one remembered Boolean state across calls and uses it to switch
 * the activity window between immersive fullscreen and a stable layout with visible bars. It then
 * passes g_2.c, a colour read through composer.M(p0_2.a_5) and a content lambda built from
 * OfflineContentComposable to P6_2.a. The same state object is handed to that content, so a change
 * to its value made there picks the window flags on the next invocation.
 */
package com.zoho.editor.preview

import Z.P6_2
import Z.o0_2
import Z.p0_2
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.g_2
import d0.m_2
import d0.u0_2
import d0.x1_2
import kotlin.jvm.internal.Lambda
import app.preview.SessionListener

class PreviewScreenContent(
    private val activity: PreviewOfflineActivity,
    private val label: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val stateHolder: SessionListener
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, p1: Int) {
        // Nothing changed and the composer may skip this group.
        if ((p1 and 0xb) == 2 && composer.t()) {
            composer.y()
            return
        }
        // x1_2.g(false) runs only when composer.f() returns the m_2.a_2.a marker, so the state
        // starts false and later calls get back the stored object instead of a new one.
        composer.e(-492369756)
        var remembered = composer.f()
        if (remembered === m_2.a_2.a) {
            remembered = x1_2.g(false)
            composer.D(remembered)
        }
        composer.H()
        @Suppress("UNCHECKED_CAST")
        val isFullScreen = remembered as u0_2<Boolean>
        // The assignment replaces the whole flag mask, so the else branch also drops the hide and
        // fullscreen flags set earlier and the bars come back.
        if (isFullScreen.value) {
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
        } else {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val fillModifier: FillElement = g_2.c
        P6_2.a(
            fillModifier,
            null,
            (composer.M(p0_2.a_5) as o0_2).n,
            0L,
            0.0f,
            0.0f,
            null,
            l0.b_2.b(
                composer,
                1192278800,
                OfflineContentComposable(activity, label, enabled, visible, isFullScreen, stateHolder)
            ),
            composer,
            12582918,
            122
        )
    }
}
