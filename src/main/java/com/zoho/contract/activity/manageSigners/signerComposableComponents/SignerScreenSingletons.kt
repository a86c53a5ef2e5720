/*
 * Holds fixed composable lambdas for the signer screens, to be passed as slot or decoration
 * parameters of Compose components. Each is a property of an object, so callers get one shared
 * lambda instance on every recomposition. The slots draw drawable images, material icons, or Text
 * whose strings are resolved from resources during composition.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color

object SignerScreenSingletons {

    // Places the inner text field centered inside a box filling the available space.
    val textFieldDecorator: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The text field's decoration box must call this exactly once, because it draws the
            // editable text and cursor; the Box only positions it.
            innerTextField()
        }
    }

    /**
     * A null content description marks this image and the next two as decorative, so accessibility
     * services skip them.
     */
    val primaryIconSlot: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.img_profile),
            contentDescription = null
        )
    }

    val secondaryIconSlot: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.img_locked),
            contentDescription = null
        )
    }

    val tertiaryIconSlot: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.img_trash_red),
            contentDescription = null
        )
    }

    /**
     * Draws only the black-tinted info icon; the error string becomes its accessibility
     * description, not visible text.
     */
    val labelTextSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.img_info_sign),
            contentDescription = stringResource(R.string.no_signer_added_error_message),
            tint = Color.Black
        )
    }

    val bodyTextSlot: @Composable () -> Unit = {
        Text(text = stringResource(R.string.delete_signer_message))
    }

    val titleTextSlot: @Composable () -> Unit = {
        Text(text = stringResource(R.string.delete_signer_title))
    }

    /**
     * The white tint shows only on a dark or coloured background; the error string is the icon's
     * spoken description.
     */
    val captionTextSlot: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.message_signer_error),
            tint = Color.White
        )
    }

    /**
     * Draws the same icon as the slot above, but its description is a fixed English literal
     * instead of a string resource.
     */
    val closeImageDescriptionSlot: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close Full-Screen Image",
            tint = Color.White
        )
    }

}
