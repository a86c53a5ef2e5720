/*
 * Shows a lazy-list row with the number of entries returned by the view model's items(). That size
 * is formatted into the problem_count string resource and drawn in bold on the item background
 * colour.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.zoho.settings.R
import app.ui3.UiUtils.appFontFamily
import viewmodel.SupportViewModel

internal class ProblemCountItem(private val viewModel: SupportViewModel) {
    @Composable
    fun LazyItemScope.invoke() {
        // The padding comes before background, so the 16dp outer margin stays uncoloured while the
        // inner area gets the item colour.
        Column(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.item_background), RectangleShape), horizontalAlignment = Alignment.Start
        ) {
            // The top and bottom spacers give 10dp of coloured space above and below the text
            // inside the background.
            Spacer(modifier = Modifier.height(10.dp))
            // items().size is read during composition, so the text reflects the list size at that
            // moment. For example, three items pass 3 as the format argument.
            Text(
                text = stringResource(R.string.problem_count, viewModel.items().size),
                color = Color.Unspecified,
                modifier = Modifier.padding(start = 10.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
