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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.User
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.UserGroup

@Composable
fun LazyItemScope.ApprovalGroupItemContent(groups: List<UserGroup>,index: Int,cycle:Cycle,urlProvider: UrlProvider) {
    // Throws if index is outside groups; the caller must pass a valid position.
    val group = groups[index]
    // Starts true, so each group opens expanded with its arrow turned 180 degrees.
    val rotationState =remember { mutableStateOf(true) }
    val rotationValue = animateFloatAsState(
        targetValue = if (rotationState.value) 180f else 0f, label = ""
    )
    val status = ApprovalStatusKey.fromValue(group.status)
    val statusRes = statusColorRes(status)
    var statusText  = ""
    var statusTextColor = colorResource(statusRes)
    statusText = stringResource(2131953336)
    statusText = statusText.uppercase()
    var pendings = ""
    // Only a pending group gets a count; for any other status pendings stays empty and the badge
    // shows the status alone.
    if(status==ApprovalStatusKey.Pending){
        var listUserGroups = cycle.contractworkflow?.userGroups ?: emptyList()
        val isTypeOne = cycle.contractworkflow.type == 1

        if(isTypeOne){

            // Type 1 counts groups: five groups with two in status 12 or 36 give " 2 / 5".
            val totalPendings = listUserGroups.size
            val remainingPendings = listUserGroups.count {it.status==12 || it.status==36}

            pendings = " $remainingPendings / $totalPendings"

        }

        else {
            // Other types count users: groups of 2 and 3 users give a total of 5. Only groups in
            // status 12 add users who have no approval action, and a null user list counts as 0.
            val totalPendings = listUserGroups.sumOf { it.users?.size ?: 0 }
            val remainingPendings = listUserGroups
                .filter { it.status == 12 }
                .sumOf { userGroup2 -> userGroup2.users?.count { user-> !hasApprovalAction(user) } ?: 0 }

            pendings = " $remainingPendings / $totalPendings"

        }
    }


    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // The whole header row toggles expansion, not just the arrow.
        Row(
            modifier = Modifier.clickable(onClick = {rotationState.value = !rotationState.value}).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = statusText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = UiUtils.filterItems
                )

                Spacer(modifier = Modifier.width(10.dp))

                // NoAction gets no badge, so it never shows a pending count.
                if (status != ApprovalStatusKey.NoAction) {
                    Box(modifier = Modifier.background(statusTextColor)) {
                        Box(
                            modifier = Modifier
                                .background(statusTextColor, RoundedCornerShape(3.dp))
                                .border(1.dp, statusTextColor, RoundedCornerShape(3.dp))
                        ) {
                            Text(
                                text = "${status.toString().uppercase()}${pendings}",
                                Modifier.padding(start = 4.dp, end = 4.dp),
                                fontSize = 12.sp,
                                color = Color.White,
                                fontWeight = FontWeight.Medium,
                                fontFamily = UiUtils.filterItems
                            )
                        }
                    }
                }
            }

            // The rotation is applied only while expanded; when collapsed, the arrow is drawn
            // unrotated at once, so only the expand turn animates.
            Icon(
                painter = painterResource(2131231070),
                contentDescription = AppResources.getString(2131952011),
                modifier = if (rotationState.value) Modifier.rotate(rotationValue.value) else Modifier
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Divider()

        // ---------- Expanded List ----------
        AnimatedVisibility(rotationState.value) {
            // The group's users are composed only while the section is expanded.
            UserGroupUsersContent(group,urlProvider)
        }


    }




}




// True when the user or one of the user's delegates has an action of type 3 or 4
private fun hasApprovalAction(user: User): Boolean {
    // A null action list counts as no action, for the user and for each delegate.
    val directAction = user.approvalActions?.any { it.type == 3 || it.type == 4 } ?: false
    val delegateAction = user.delegation?.any { delegateUserX ->
        delegateUserX.approvalActions?.any { it.type == 3 || it.type == 4 } ?: false
    } ?: false
    // A delegate's action alone is enough to treat the user as having acted.
    return directAction || delegateAction
}
