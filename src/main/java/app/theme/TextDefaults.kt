/*
 * Holds one Material 3 Typography, built once when the object is first initialised, with its body
 * text set to regular 16sp default-family type.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextDefaults {
   @JvmField
   val defaultTextStyle: Typography

   init {
      val family = FontFamily.Default
      val weight = FontWeight.Normal
      val fontSize = 16.sp
      val lineHeight = 24.sp
      val letterSpacing = 0.5.sp
      val params = TextStyle(fontSize = fontSize, fontWeight = weight, fontFamily = family, letterSpacing = letterSpacing, lineHeight = lineHeight)
      // Only bodyLarge is given, so every other Typography style keeps the library's defaults.
      defaultTextStyle = Typography(bodyLarge = params)
   }
}
