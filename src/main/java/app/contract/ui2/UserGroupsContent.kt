/*
 * Emits groups.size + 1 white columns. Each one holds a Canvas spacing dp tall that draws a
 * vertical connector line, spacing dp long, through CanvasLineDrawer.
 */
package app.contract.ui2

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
import androidx.compose.ui.unit.dp
import com.zoho.contract.model.chartflowmodel.User
import java.util.SortedMap

@Composable
fun UserGroupsContent(
    groups: SortedMap<Int, List<User>>,
    spacing: Float
) {
    // There is one column more than there are groups: three groups give four columns, and an empty
    // map still gives one.
    repeat(groups.size.inc()) {
        Column(
            modifier = Modifier.background(
                color = Color(0xFFFFFFFF),
                shape = RectangleShape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Canvas(
                modifier = Modifier.height(spacing.dp),
                onDraw = remember { CanvasLineDrawer(spacing) }
            )
        }
    }
}
