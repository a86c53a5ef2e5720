/*
 * Renders a full-screen, white, centered error layout from the error held in a shared state: an
 * image, a bold title and a bold description. The error code in that state picks between two sets
 * of icon and text resources. Code "2003" selects one set, and every other case selects the other,
 * including a null holder, null details or a null code. The state is read during composition, so
 * writing a new holder to it recomposes the screen with the matching variant.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

internal class ErrorScreenContent(
    private val errorState: MutableState<ErrorScreenDataHolder?>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The safe calls turn a missing holder, details or code into null, which does not
            // equal "2003", so isSignError is false and the default icon and title are shown.
            val isSignError = errorState.value?.errorDetails?.errorCode == "2003"
            val icon = if (isSignError) {
                painterResource(2131231105)
            } else {
                painterResource(2131231114)
            }
            Image(
                painter = icon,
                contentDescription = stringResource(2131952607)
            )
            val title = if (isSignError) {
                stringResource(2131952576)
            } else {
                stringResource(2131952607)
            }
            // The title gets only top spacing below the image, while the description further down
            // gets 16 dp on every side.
            val padding2 = Modifier.padding(top = 16.dp)
            Text(
                text = title,
                modifier = padding2,
                color = colorResource(2131099731),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
            // The description repeats the same comparison against the state rather than reusing
            // isSignError.
            val errorCode = errorState.value?.errorDetails?.errorCode
            val description = if (errorCode == "2003") {
                stringResource(2131952577)
            } else {
                stringResource(2131952608)
            }
            val padding3 = Modifier.padding(16.dp)
            Text(
                text = description,
                modifier = padding3,
                color = colorResource(2131099731),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
