package app.theme;

import app.density.TextUnits;
import app.font.FontFamilyDefaults;
import app.font.FontSet;
import app.font.FontWeightHolder;
import app.text.KeyboardOptionsParams;
import app.typography.TypeScale;

/**
 * Body style: 16 font size with 24 line height (1.5 times the size) and 0.5 letter spacing.
 */
public final class TextDefaults {
   public static final TypeScale defaultTextStyle;

   static {
      FontSet family = FontFamilyDefaults.defaultFamily;
      FontWeightHolder weight = FontWeightHolder.normal;
      long fontSize = TextUnits.fromInt(16);
      long lineHeight = TextUnits.fromInt(24);
      long letterSpacing = TextUnits.fromDouble(0.5D);
      KeyboardOptionsParams params = new KeyboardOptionsParams(0L, fontSize, weight, null, family, letterSpacing, 0, lineHeight, 16645977);
      // Built once, when the class is first used, and shared by every caller.
      defaultTextStyle = new TypeScale(params, 32255);
   }
}
