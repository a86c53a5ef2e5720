/*
 * Builds the Compose content for one item of a lazy list of approval levels. Each user group gets
 * a clickable header with its level number, a status badge and an arrow, then a divider and a
 * collapsible body drawn by UserGroupStatusContent. The class is a four-argument function taking
 * the lazy item scope, the item index, the composer and change flags, and invoke forwards all four
 * to the stored composable lambda. The index selects the group and is passed on with the shared
 * counter, cycle number, cycle, api and contract id.
 */
package app.approvals.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.UrlProvider
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.UserGroup
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds the data every item needs, while the index supplied by the lazy list picks which group is
 * drawn; the same counter IntRef is handed to each level's body, so all items share it.
 */
internal class UserGroupStatusItemContent(
    private val groups: List<UserGroup>,
    private val counter: Ref.IntRef,
    private val cycleNumber: Int?,
    private val cycle: Cycle,
    private val api: UrlProvider,
    private val contractId: String
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * groups[itemIndex] throws if the index is outside the list, so the item count given to the
     * lazy list must not exceed groups.size.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->

        val group = groups[itemIndex]

        Column(Modifier.padding(16.dp).fillMaxWidth()) {

            // remember keeps this flag across recompositions of the item, and it starts true, so
            // every level is first shown expanded.
            val isExpanded = remember { mutableStateOf(true) }

            // The target is 180 degrees while expanded and 0 while collapsed; tapping an open
            // header sets the target to 0, and the value eases down from 180.
            val arrowRotationValue = animateFloatAsState(
                targetValue = if (isExpanded.value) 180f else 0f,
                label = "",
            )

            // The whole header row is the tap target, and each tap flips isExpanded, which drives
            // both the arrow and the body's visibility.
            Row(
                modifier = Modifier.clickable { isExpanded.value = !isExpanded.value }.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row {
                    val approvalStatus = ApprovalStatus.fromValue(group.status)

                    // Skipped and Cancelled share one color, and any status not listed, NoAction
                    // included, takes the same color as Approved.
                    val color = when (approvalStatus) {
                        ApprovalStatus.Approved -> colorResource(2131099892)
                        ApprovalStatus.Rejected -> colorResource(2131099968)
                        ApprovalStatus.Pending -> colorResource(2131100799)
                        ApprovalStatus.Skipped, ApprovalStatus.Cancelled -> colorResource(2131100798)
                        else -> colorResource(2131099892)
                    }

                    // Level labels are one-based: item index 0 is shown as level 1, formatted
                    // through the string resource and upper-cased.
                    Text(
                        stringResource(
                            R.string.levelText,
                            itemIndex + 1
                        ).uppercase(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = UiUtils.appFontFamily
                    )

                    Spacer(Modifier.width(10.dp))

                    // The status is parsed again here; groups with NoAction show no badge, and for
                    // the others the badge text is the status's string form in upper case.
                    if (ApprovalStatus.fromValue(group.status) != ApprovalStatus.NoAction) {
                        // Status badge filled and outlined in the status color
                        Box(
                            Modifier
                                .background(color, RoundedCornerShape(3.dp))
                                .border(1.dp, color, RoundedCornerShape(3.dp))
                        ) {
                            Text(
                                ApprovalStatus.fromValue(group.status).toString().uppercase(),
                                modifier = Modifier.padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 1.dp),
                                color = Color.e,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.t,
                                fontFamily = UiUtils.appFontFamily
                            )
                        }
                    }
                }

                // The rotation modifier applies only while expanded, so once collapsed the arrow
                // is drawn unrotated whatever the animated value is at that moment.
                Icon(
                    painter = painterResource(R.drawable.keyboard_arrow_down),
                    contentDescription = AppResources.getString(R.string.a_expand_icon),
                    modifier = if (isExpanded.value) Modifier.rotate(arrowRotationValue.value) else Modifier
                )
            }

            Spacer(Modifier.height(5.dp))

            Divider()

            // The body enters and leaves with AnimatedVisibility's default transitions; the
            // UserGroupStatusContent function object is built for this group and index and called
            // directly with the current composer and change flags of 0.
            AnimatedVisibility(
                visible = isExpanded.value,
                content = {
                    UserGroupStatusContent(
                        group,
                        counter,
                        itemIndex,
                        cycleNumber,
                        cycle,
                        api,
                        contractId
                    )(this, currentComposer, 0)
                }
            )
        }
    }

    // The composable item content is compiled to a function taking the composer and change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        (content as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, itemIndex, composer, changed)
    }
}
