/*
 * Two color constants, both built by q0_2.c from the same literal, so they are equal.
 */
package app.systembars;

import x0.q0_2;

public final class ThemeColors {
    public static final long PrimaryColor = q0_2.c(0xFFFFE599L);
    public static final long SecondaryColor = q0_2.c(0xFFFFE599L);
}
