/*
 * Draws the label for the create-organization button: an 8 dp gap, then the create_organization
 * string in upper case, in white, at 16 sp, medium weight, in the app font.
 */
package com.zoho.contracts.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily
import com.zoho.contracts.R

/**
 * As a RowScope extension it can only run inside a Row, such as a Button's content, so the spacer
 * adds space before the text.
 */
@Composable
fun RowScope.CreateOrgButtonLabel(
    activity: CreateOrJoinOrganizationActivity
) {
    Spacer(Modifier.width(8.dp))
    Text(
        activity.getString(R.string.create_organization).uppercase(),
        color = colorResource(R.color.white),
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal, fontWeight = FontWeight.Medium, fontFamily = appFontFamily
    )
}
