package app.theme;

import app.graphics.Color2;

public final class ThemeColors {
   public static final long primaryColor;
   public static final long accentColor;

   static {
      // Both colors are built once, at class load, from the same packed ARGB value.
      primaryColor = Color2.fromArgb(4294960537L);
      accentColor = Color2.fromArgb(4294960537L);
   }
}
