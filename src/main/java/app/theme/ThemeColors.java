/*
 * Holds two packed Compose color longs, each built once in the static initializer from the same
 * constant.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
   public static final long primaryColor;
   public static final long accentColor;

   static {
      primaryColor = ColorKt.Color(4294960537L);
      accentColor = ColorKt.Color(4294960537L);
   }
}
