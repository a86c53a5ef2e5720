/*
 * Draws a privacy notice line in which only the trailing policy text is tappable. That text
 * carries a string annotation, and ClickableText looks the annotation up at the tapped character
 * offset to find a route to navigate to.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.LazyItemScope
import com.zoho.settings.R
import app.ui3.UiUtils.appFontFamily

internal class PrivacyPolicyItem(private val navController: NavHostController) {
    @Composable
    fun LazyItemScope.invoke() {
        val text = buildAnnotatedString {
            withStyle(style = SpanStyle(
                color = Color.Black
            )
            ) { append(stringResource(R.string.privacy_notice)) }
            // The annotation opens here and closes at pop(), so it covers exactly the appended
            // policy span, including its leading space. Tapping that space also navigates.
            pushStringAnnotation(tag = "PRIVACY POLICY LINK", annotation = "privacy_policy")
            withStyle(
                style = SpanStyle(color = colorResource(R.color.link_color))
            ) { append(" " + stringResource(R.string.privacy_policy)) }
            // Without pop(), any text appended later in this builder would also carry the link
            // annotation.
            pop()
        }
        // The click handler queries this value, so it must hold the same annotation ranges as the
        // displayed text.
        val annotatedText = AnnotatedString.Builder(text).toAnnotatedString()
        val modifier = Modifier.padding(16.dp)
        // onClick uses a zero-width range at the offset, so only a tap inside the annotated span
        // yields a match. Its item "privacy_policy" becomes the route passed to
        // navController.navigate, and taps elsewhere do nothing.
        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                lineHeight = 19.sp
            ),
            onClick = { offset -> // Navigate to the specific screen
                annotatedText.getStringAnnotations(tag = "PRIVACY POLICY LINK", start = offset, end = offset)
                    .firstOrNull()?.let { navController.navigate(it.item) }
            }
        )
    }
}
