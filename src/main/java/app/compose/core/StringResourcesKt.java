/*
 * Looks up a string resource id through the Context taken from the composer's b_4 local, after
 * first reading the a_5 local.
 */
package app.compose.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d0.m_2;

public final class StringResourcesKt {
    public static final String getStringResource(int i, m_2 composer) {
        composer.M(AndroidCompositionLocals_androidKt.a_5);
        return ((Context) composer.M(AndroidCompositionLocals_androidKt.b_4)).getResources().getString(i);
    }
}
