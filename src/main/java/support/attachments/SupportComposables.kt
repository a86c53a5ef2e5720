/*
 * Holds reusable composable lambdas for the support screens as properties of one object, so
 * callers can pass them as slot content. They cover an empty placeholder, a header row with a
 * title and a tappable label, an alert icon and a dropdown arrow. They also cover snackbar
 * rendering, where toolbarContent hosts snackbars from a SnackbarHostState and draws each one
 * through dataItemContent. Text and colours come from resources, and the snackbar pieces use
 * Material rather than Material3 components.
 */
package support.attachments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Snackbar
import app.ui3.UiUtils
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import com.zoho.contracts.R

object SupportComposables {

    val emptyContent: @Composable () -> Unit = {
        // Placeholder - no content
    }

    val attachmentInfoContent: @Composable () -> Unit   = {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width the label does not need, pushing the label to
            // the end; maxLines keeps the title on one line.
            Text(
                text = stringResource(id = 2131953348),
                modifier = Modifier.weight(1f).padding(start = 0.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = UiUtils.appFontFamily,
                maxLines = 1
            )
            Text(
                text = stringResource(id = 2131953223), fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                color = colorResource(id = 2131099795),
                modifier = Modifier.clickable(onClick = remember { NoOpAction() }),
                fontFamily = UiUtils.appFontFamily,
                textAlign = TextAlign.End
            )
        }
    }

    val iconLabelContent: @Composable () -> Unit  = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_zs_alert),
            contentDescription = stringResource(id = 2131952007),
            tint = colorResource(id = R.color.zs_secondary_red),
        )
    }

    /**
     * Each snackbar is drawn with its message and action from data, using the app's blue for
     * content and its card colour for the background.
     */
    val dataItemContent: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            contentColor = colorResource(id = R.color.zs_primary_blue),
            backgroundColor = colorResource(id = R.color.zs_cardcolor)
        )
    }

    /**
     * SnackbarHost shows whatever snackbar hostState currently holds and renders it with
     * dataItemContent, so showing one means calling showSnackbar on the same state.
     */
    val toolbarContent: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(
            hostState = hostState,
            snackbar = dataItemContent
        )
    }

    /**
     * contentDescription is null, so accessibility services treat the arrow as decoration.
     */
    val imageContent: @Composable () -> Unit  = {
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            tint = colorResource(id = R.color.text_secondary_grey)
        )
    }
}
