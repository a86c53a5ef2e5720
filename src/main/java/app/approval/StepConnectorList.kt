/*
 * Emits one white column per step plus one more, each holding a Canvas of the given height that
 * draws a vertical line through VerticalLineDrawer.
 */
package app.approval

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.zoho.contract.model.chartflowmodel.User
import java.util.SortedMap

@Composable
internal fun StepConnectorList(stepsByIndex: SortedMap<Int, List<User>>, height: Dp) {
    // One connector more than there are steps
    repeat(stepsByIndex.size + 1) {
        Column(
            modifier = Modifier
                .background(
                    color = Color(0xFFFFFFFF),
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Canvas(
                modifier = Modifier.height(height),
                onDraw = remember {
                    VerticalLineDrawer(height)
                }
            )
        }
    }
}
