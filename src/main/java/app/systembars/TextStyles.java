/*
 * Holds one shared n7_2 text style, built once at class load from a J_2 whose values come from
 * u_2.
 */
package app.systembars;

import Y0.J_2;

import Z.n7_2;

import d1.F_2;
import d1.p_2;

import app.density.u_2;

/**
 * Default text styles for theming
 */
public final class TextStyles {
    public static final n7_2 DefaultTextStyle = new n7_2(new J_2(0L,
            u_2.b(16), F_2.q, null, p_2.a, u_2.a(0.5d),
            0, u_2.b(24), 16645977), 32255);
}
