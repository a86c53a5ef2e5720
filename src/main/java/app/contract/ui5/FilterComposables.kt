/*
 * Holds two composable lambdas: an icon built from fixed resources, and a snackbar whose
 * background colour depends on the message text.
 */
package app.contract.ui5

import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.resources.AppResources

val placeholderLambda: @androidx.compose.runtime.Composable () -> Unit = {
    Icon(
        painterResource(2131231004),
        AppResources.getString(
            2131952007
        )
    )
}

/**
 * A message equal to either of two localized strings gets the first colour and any other message
 * gets the second. The comparison is exact text equality.
 */
val snackbarLambda: @androidx.compose.runtime.Composable (SnackbarData) -> Unit =
    { snackbarData: SnackbarData ->
        val color =
            if (snackbarData.message == AppResources.getString(2131952573) || snackbarData.message == AppResources.getString(
                    2131953340
                )
            ) colorResource(
                2131100796
            ) else colorResource(
                2131100799
            )
        Snackbar(snackbarData, backgroundColor = color)
    }
