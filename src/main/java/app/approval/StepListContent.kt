package app.approval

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
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.model.chartflowmodel.User
import java.util.SortedMap
import app.ui3.UiUtils

@Composable
internal fun ApprovalFragment.longSteps(stepsByIndex: SortedMap<Int, List<User>>) {
    // False for an empty map or when 0 is the only key, and then no separator gets a label.
    val isLongSteps = stepsByIndex.keys.any { it != 0 }

    // One separator more than there are steps
    repeat(stepsByIndex.size + 1) { index ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val effect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 10f), 0f
            )
            // Full-width 1dp strip. The dashes are 10px on and 10px off, starting at phase 0.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp),
                onDraw = remember(effect) {
                    DashedLineDrawer(effect)
                }
            )
            // Every separator but the last gets a label, so the labels fall between separators.
            // The shown number counts from 1.
            if (isLongSteps && stepsByIndex.size > index) {
                Text(
                    text = getString(R.string.mobileapp_provar_text_orloop, "${index + 1}"),
                    color = colorResource(id = R.color.edit_signature_step_item_description),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = UiUtils.filterItems
                )
            }
        }
    }
}
