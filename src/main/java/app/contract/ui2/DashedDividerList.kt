package app.contract.ui2

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.unit.dp
import app.R
import com.zoho.contract.model.chartflowmodel.User
import java.util.SortedMap

/**
 * Composes the dividers between signer groups. For each key of the sorted map, plus one extra
 * slot, it emits a padded column with a dashed 1dp divider. When a title is due, the column also
 * gets a numbered signer list title.
 */
class DashedDividerList(private val itemsByIndex: SortedMap<Int, List<User>>, private val resources: SignerListFragment) {
    @Composable
    operator fun invoke() {
        // Titles appear only when some key is nonzero; a map holding only key 0 gets dividers
        // without titles.
        val shouldShowTitles = this.itemsByIndex.keys.any { it != 0 }
        // The loop runs size + 1 times. A map of two groups gives three columns: titles 1 and 2,
        // then a last divider alone, because index 2 fails the size > index check.
        for (index in 0 until this.itemsByIndex.size + 1) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val pathEffect = DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f).toComposePathEffect()
                // CanvasOrDialogHandler type 0 draws the line with this effect, and the remembered
                // block is reused while its pathEffect key compares equal.
                val canvasDrawBlock = remember(pathEffect) {
                    CanvasOrDialogHandler(pathEffect, 0)
                }
                Canvas(modifier = Modifier.fillMaxWidth(1.0f).height(1.dp), onDraw = canvasDrawBlock)
                if (shouldShowTitles && this@DashedDividerList.itemsByIndex.size > index) {
                    // The title number comes from the loop position, not the map key, so keys 0
                    // and 5 give titles 1 and 2.
                    val title = resources.getString(R.string.zcontracts_signer_list_title, (index + 1).toString())
                    Text(text = title)
                }
            }
        }
    }
}
