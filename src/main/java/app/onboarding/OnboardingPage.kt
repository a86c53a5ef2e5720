/*
 * Draws one page of the onboarding pager by layering a title and description over a full-width
 * image in a Box. The page number picks the entry from the items list. The image comes first, so
 * the text column is drawn on top of it.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contracts.R
import com.zoho.contracts.onboarding.OnboardingItem
import app.ui3.UiUtils

@Composable
fun PagerScope.OnboardingPage(
    onboardingItems: List<OnboardingItem>,
    page: Int,
) {
    // The page must be a valid index into the items list, or this throws an
    // IndexOutOfBoundsException.
    val item = onboardingItems[page]

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The empty content description gives the image no label for accessibility services, and
        // FillHeight scales it to the box height, which can crop it or leave space at the sides.
        Image(
            painter = painterResource(item.image),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
        )
        // The column is pinned to the top center, so the text sits over the upper part of the
        // image rather than its middle.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // This 40 dp top padding adds to the column's 16 dp, so the title starts 56 dp below
            // the top edge.
            Text(
                text = item.title,
                modifier = Modifier.padding(top = 40.dp),
                color = colorResource(R.color.textGrey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = UiUtils.appFontFamily,
                textAlign = TextAlign.Center,
            )
            // The 10 dp gap separates the bold title from the description.
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = item.description,
                color = colorResource(R.color.textGrey),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = UiUtils.appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
    }
}
