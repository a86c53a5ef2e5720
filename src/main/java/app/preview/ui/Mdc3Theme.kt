/*
 * Builds a Material 3 color scheme, typography and corner shapes from the styled attributes of the
 * Context under LocalContext, then passes the scheme, typography and content to G3_2.a.
 * ProvideMdc3Theme runs inside a composer group opened with p. Its changed and dirty bit masks
 * decide whether that build runs or only y() is called. One TypedArray is opened, read for colors,
 * text styles and shapes, and recycled before G3_2.a. When X() yields a scope, a
 * ThemeContentLambda is stored on it, and that lambda calls ProvideMdc3Theme again with the same
 * content and flags.
 */
package app.preview.ui

import C.K_2
import H1.l_2
import Q0.L0_2
import Y0.J_2
import Z.G3_2
import Z.f6_2
import Z.n7_2
import Z.o0_2
import Z.p0_2
import android.content.Context
import android.content.res.TypedArray
import androidx.compose.ui.platform.LocalContext
import d0.K1_2
import d0.R0_2
import d0.m_2
import d0.q_2
import app.density.f_2
import app.density.r_2

/**
 * Material 3 theme whose colors and typography are read from the host
 * context's theme attributes.
 */
object Mdc3Theme {
    /**
     * Runs once, on first use of the object. Each call passes its primary color first and again as
     * the twentieth argument, which is the position surfaceTint takes in the attribute-built
     * schemes below. p0_2.c gets c0.b_2 values and p0_2.f gets c0.c_2 values.
     */
    init {
        val primaryDark = ThemeColors.primaryDark
        val onPrimaryDark = ThemeColors.onPrimaryDark
        val colorSchemeLocal: K1_2 = p0_2.a_5
        p0_2.c(
            primaryDark, onPrimaryDark, c0.b_2.u, c0.b_2.k, c0.b_2.e, c0.b_2.w, c0.b_2.l, c0.b_2.x, c0.b_2.m,
            c0.b_2.H, c0.b_2.p, c0.b_2.I, c0.b_2.q, c0.b_2.a, c0.b_2.g, c0.b_2.y, c0.b_2.n, c0.b_2.G, c0.b_2.o,
            primaryDark, c0.b_2.f, c0.b_2.d, c0.b_2.b, c0.b_2.h, c0.b_2.c, c0.b_2.i, c0.b_2.r, c0.b_2.s, c0.b_2.v,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15
        )
        val primaryLight = ThemeColors.primaryLight
        p0_2.f(
            primaryLight, ThemeColors.onPrimaryLight, c0.c_2.u, c0.c_2.k, c0.c_2.e, c0.c_2.w, c0.c_2.l, c0.c_2.x,
            c0.c_2.m, c0.c_2.H, c0.c_2.p, c0.c_2.I, c0.c_2.q, c0.c_2.a, c0.c_2.g, c0.c_2.y, c0.c_2.n, c0.c_2.G,
            c0.c_2.o, primaryLight, c0.c_2.f, c0.c_2.d, c0.c_2.b, c0.c_2.h, c0.c_2.c, c0.c_2.i, c0.c_2.r, c0.c_2.s,
            c0.c_2.v, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15
        )
    }

    /**
     * changed carries the caller's flags, with bits 0x0e for useDarkTheme and 0x70 for content,
     * and it is kept unchanged for the restart lambda.
     */
    @JvmStatic
    fun ProvideMdc3Theme(
        useDarkTheme: Boolean,
        content: l0.a_2,
        composer: m_2,
        changed: Int
    ) {
        var darkTheme = useDarkTheme
        val composerImpl: q_2 = composer.p(-598531167)
        var dirty = if ((changed and 0xe) == 0) changed or 2 else changed
        if ((changed and 0x70) == 0) {
            // Starting from changed = 0, the first-parameter bits are empty, so 2 is set. Then
            // l(content) adds 32 if true or 16 if false, giving dirty 34 or 18.
            dirty = dirty or if (composerImpl.l(content)) 32 else 16
        }
        // Mask 0x5b is 64+16+8+2+1. Dirty 18 stays 18, so when t() is true only y() runs and no
        // attribute is read. Dirty 34 masks to 2, so the theme is built.
        if ((dirty and 0x5b) == 18 && composerImpl.t()) {
            composerImpl.y()
        } else {
            composerImpl.q0()
            val contentFlags: Int
            // ThemeContentLambda passes its flags with bit 1 ORed in through T0_2.a. If that bit
            // is set and c0() is false, the passed useDarkTheme is kept; otherwise K_2.a replaces
            // it. Both branches clear bits 0x0e, so for example 34 becomes 32.
            if ((changed and 1) != 0 && !composerImpl.c0()) {
                composerImpl.y()
                contentFlags = dirty and 0xe.inv()
            } else {
                darkTheme = K_2.a(composerImpl)
                contentFlags = dirty and 0xe.inv()
            }
            composerImpl.W()
            val context = composerImpl.M(LocalContext) as Context
            val layoutDirection = composerImpl.M(L0_2.l_3) as r_2
            val defaultShapes: f6_2 = w4.a_2.a
            // The value from M2.a_2.a is handed as density to every text style call below.
            val density: f_2 = M2.a_2.a(context)

            // The indexes below are positions in the w4.b_2.a array, and the array stays open
            // until recycle.
            val attributeFixture: TypedArray = context.obtainStyledAttributes(w4.b_2.a)
            // Only a Material3-derived theme sets this attribute.
            require(attributeFixture.hasValue(31)) {
                "createMdc3Theme requires the host context's theme to extend Theme.Material3"
            }

            // Each color slot reads its own index of the same array, in an order unrelated to slot
            // order: primary is 18, background is 0 and scrim is 32.
            val primary = v4.c_2.b(attributeFixture, 18)
            val onPrimary = v4.c_2.b(attributeFixture, 7)
            val inversePrimary = v4.c_2.b(attributeFixture, 20)
            val primaryContainer = v4.c_2.b(attributeFixture, 19)
            val onPrimaryContainer = v4.c_2.b(attributeFixture, 8)
            val secondary = v4.c_2.b(attributeFixture, 21)
            val onSecondary = v4.c_2.b(attributeFixture, 9)
            val secondaryContainer = v4.c_2.b(attributeFixture, 22)
            val onSecondaryContainer = v4.c_2.b(attributeFixture, 10)
            val tertiary = v4.c_2.b(attributeFixture, 26)
            val onTertiary = v4.c_2.b(attributeFixture, 14)
            val tertiaryContainer = v4.c_2.b(attributeFixture, 27)
            val onTertiaryContainer = v4.c_2.b(attributeFixture, 15)
            val background = v4.c_2.b(attributeFixture, 0)
            val onBackground = v4.c_2.b(attributeFixture, 4)
            val surface = v4.c_2.b(attributeFixture, 23)
            val onSurface = v4.c_2.b(attributeFixture, 11)
            val surfaceVariant = v4.c_2.b(attributeFixture, 25)
            val onSurfaceVariant = v4.c_2.b(attributeFixture, 13)
            val surfaceTint = v4.c_2.b(attributeFixture, 28)
            val inverseSurface = v4.c_2.b(attributeFixture, 24)
            val inverseOnSurface = v4.c_2.b(attributeFixture, 12)
            val outline = v4.c_2.b(attributeFixture, 16)
            val outlineVariant = v4.c_2.b(attributeFixture, 17)
            val error = v4.c_2.b(attributeFixture, 2)
            val onError = v4.c_2.b(attributeFixture, 5)
            val errorContainer = v4.c_2.b(attributeFixture, 3)
            val onErrorContainer = v4.c_2.b(attributeFixture, 6)
            val scrim = v4.c_2.b(attributeFixture, 32)

            // getBoolean defaults to true, so a theme that leaves index 30 unset gets p0_2.f. Both
            // branches take the same colors in the same order, plus the trailing constants used in
            // init.
            val baseScheme: o0_2 = if (attributeFixture.getBoolean(30, true)) {
                p0_2.f(
                    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                    onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                    onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                    onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer,
                    onErrorContainer, outline, outlineVariant, scrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15
                )
            } else {
                p0_2.c(
                    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                    onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                    onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                    onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer,
                    onErrorContainer, outline, outlineVariant, scrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15
                )
            }

            // Each style runs l_2.a on its index, then sends the style resource id at that index
            // (0 if unset) with density to v4.c_2.f. The indexes run body 38–40, display 41–43,
            // headline 44–46, label 47–49 and title 50–52, while n7_2 takes display first and
            // label last. A new style therefore needs both the right index and the right
            // constructor position.
            l_2.a(attributeFixture, 41)
            val displayLarge: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(41, 0), density, false, null)
            l_2.a(attributeFixture, 42)
            val displayMedium: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(42, 0), density, false, null)
            l_2.a(attributeFixture, 43)
            val displaySmall: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(43, 0), density, false, null)
            l_2.a(attributeFixture, 44)
            val headlineLarge: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(44, 0), density, false, null)
            l_2.a(attributeFixture, 45)
            val headlineMedium: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(45, 0), density, false, null)
            l_2.a(attributeFixture, 46)
            val headlineSmall: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(46, 0), density, false, null)
            l_2.a(attributeFixture, 50)
            val titleLarge: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(50, 0), density, false, null)
            l_2.a(attributeFixture, 51)
            val titleMedium: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(51, 0), density, false, null)
            l_2.a(attributeFixture, 52)
            val titleSmall: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(52, 0), density, false, null)
            l_2.a(attributeFixture, 38)
            val bodyLarge: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(38, 0), density, false, null)
            l_2.a(attributeFixture, 39)
            val bodyMedium: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(39, 0), density, false, null)
            l_2.a(attributeFixture, 40)
            val bodySmall: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(40, 0), density, false, null)
            l_2.a(attributeFixture, 47)
            val labelLarge: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(47, 0), density, false, null)
            l_2.a(attributeFixture, 48)
            val labelMedium: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(48, 0), density, false, null)
            l_2.a(attributeFixture, 49)
            val labelSmall: J_2 = v4.c_2.f(context, attributeFixture.getResourceId(49, 0), density, false, null)
            val typography = n7_2(
                displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
                titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                labelLarge, labelMedium, labelSmall
            )

            // Shapes are parsed but not handed to the theme, which keeps its own.
            l_2.a(attributeFixture, 34)
            // shapes.a to shapes.e take the resource ids at indexes 34, 37, 36, 35 and 33, in that
            // order, each resolved with the layout direction.
            val resourceId = attributeFixture.getResourceId(34, 0)
            val shapes: f6_2 = w4.a_2.a
            v4.c_2.e(context, resourceId, layoutDirection, shapes.a)
            l_2.a(attributeFixture, 37)
            v4.c_2.e(context, attributeFixture.getResourceId(37, 0), layoutDirection, shapes.b)
            l_2.a(attributeFixture, 36)
            v4.c_2.e(context, attributeFixture.getResourceId(36, 0), layoutDirection, shapes.c)
            l_2.a(attributeFixture, 35)
            v4.c_2.e(context, attributeFixture.getResourceId(35, 0), layoutDirection, shapes.d)
            l_2.a(attributeFixture, 33)
            v4.c_2.e(context, attributeFixture.getResourceId(33, 0), layoutDirection, shapes.e)
            // This comes after the last read because a recycled TypedArray throws on access, so
            // any new attribute must be read above.
            attributeFixture.recycle()

            // Masking with 0x1c00 keeps only the content bits after the shift left by six:
            // contentFlags 32 passes 2048 and 16 passes 1024.
            G3_2.a(baseScheme, null, typography, content, composerImpl, (contentFlags shl 6) and 0x1c00, 2)
        }
        // The lambda keeps changed, not dirty, together with darkTheme as possibly replaced by
        // K_2.a.
        val scope: R0_2? = composerImpl.X()
        if (scope != null) {
            scope.d = ThemeContentLambda(darkTheme, content, changed)
        }
    }
}
