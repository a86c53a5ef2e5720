/*
 * Holds composable lambdas as object properties, so each is created once and the same instance is
 * passed wherever it is used: a one-line title, a back icon, a snackbar renderer, a date pattern
 * label and a "Select Date" icon.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import com.zoho.contract.R
import androidx.compose.ui.text.font.FontWeight

object SignerComposables2 {

    /**
     * A long title is cut to one line with an ellipsis.
     */
    val titleLambda = @Composable {
        Text(
            text = stringResource(R.string.add_signer_from_all_contacts),
            color = colorResource(R.color.ui3_all_black),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    val iconLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_ui3_arrow_back),
            contentDescription = stringResource(R.string.back),
            tint = colorResource(R.color.ui3_all_black)
        )
    }

    /**
     * Delegates every snackbar to renderStatusIcon with false as its second argument.
     */
    val snackbarLambda = @Composable { snackbarData: SnackbarData ->
        renderStatusIcon(snackbarData, false)
    }

    /**
     * Shows the pattern text itself, not a date formatted with it.
     */
    val dateFormatLambda = @Composable {
        Text(
            text = "MMM dd, yyyy"
        )
    }

    /**
     * Its content description is a fixed English string, unlike the back icon's string resource.
     */
    val selectDateLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_ui3_deadline),
            contentDescription = "Select Date",
            tint = colorResource(R.color.ui3_shades_gray)
        )
    }

}
