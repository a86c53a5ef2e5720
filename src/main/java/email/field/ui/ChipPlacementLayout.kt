/*
 * Places only the first placeable at the origin; any later placeables are ignored, and an empty
 * list places nothing.
 */
package email.field.ui

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

class ChipPlacementLayout(private val placeables: ArrayList<Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        val chipPlaceable: Placeable? = placeables.firstOrNull()
        if (chipPlaceable != null) {
            with(layout) { chipPlaceable.place(0, 0) }
        }
    }
}
