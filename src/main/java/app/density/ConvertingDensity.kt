/*
 * Exposes a screen density and font scale as a Compose Density whose dp-to-sp and sp-to-dp
 * conversions are delegated to a FontScaleConverter. Equality and hashing cover all three
 * properties, so two instances are equal only when density, font scale and converter all match.
 */
package app.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * A [Density] whose dp/sp conversions go through [converter].
 */
internal class ConvertingDensity(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun Dp.toSp(): TextUnit =
        TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)

    /**
     * Only sp values convert; any other unit type, such as em, throws IllegalStateException
     * through error().
     */
    override fun TextUnit.toDp(): Dp =
        when (type) {
            TextUnitType.Sp -> Dp(converter.convertSpToDp(value))
            else -> error("Only Sp can convert to Px")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConvertingDensity) return false

        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
