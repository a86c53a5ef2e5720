/*
 * Turns a state-held list of amendments into lazy-list content: one card per amendment, followed
 * by a single footer item. The builder is itself a function of LazyListScope, so an instance can
 * be passed wherever such a content lambda is expected. Each invocation reads the current list
 * from the state and emits the items. Type labels come from the host's getString, while the fixed
 * row labels come from composable string resources.
 */
package app.contract.amendments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui3.UiUtils

import com.zoho.contract.model.contractdetail.Amendment

/**
 * amendmentsState supplies the rows; host is used here only for its getString lookups of the type
 * labels.
 */
class AmendmentListBuilder(
    val amendmentsState: State<List<Amendment>>,
    val host: AmendmentsHost,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The value is read once per invocation, so the items match the list at the moment the
        // builder runs; an empty list yields no cards, only the footer.
        val list = amendmentsState.value
        lazyListScope.items(list) { amendment ->
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 26.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            ) {
                Row {
                    // Type 1 has no sequence number; types 2, 3 and others append it
                    val typeLabel = if (amendment.type == 1) {
                        host.getString(2131953005).uppercase()
                    } else if (amendment.type == 2) {
                        host.getString(2131951719).uppercase() + amendment.sequenceNumber
                    } else {
                        (if (amendment.type == 3) {
                            host.getString(2131953142).uppercase() + amendment.sequenceNumber
                        } else {
                            host.getString(2131952470).uppercase() + amendment.sequenceNumber
                        }).uppercase()
                    }
                    Text(
                        text = typeLabel,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = UiUtils.appFontFamily,
                    )
                    // The weighted spacer fills the row's free width, pushing the date to the
                    // right edge; when the effective date is null the type label stands alone.
                    Spacer(modifier = Modifier.weight(1.0f, true))
                    // dropLast(8) removes the final eight characters of the date string: an
                    // 18-character value keeps its first 10, and a value of eight or fewer becomes
                    // empty.
                    amendment.effectiveDate?.let { effectiveDate ->
                        Text(
                            text = effectiveDate.dropLast(8),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = UiUtils.appFontFamily,
                        )
                    }
                }
                // Separates the type and effective-date header from the detail rows, with 8dp
                // above and below.
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color(0x293C3C43),
                    thickness = 1.dp,
                )
                // Heading row with two fixed resource strings at opposite ends; it uses no
                // per-amendment data.
                Row {
                    Text(
                        text = stringResource(2131952039),
                        modifier = Modifier.padding(top = 14.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                    Spacer(modifier = Modifier.weight(1.0f, true))
                    Text(
                        text = stringResource(2131952119),
                        modifier = Modifier.padding(top = 14.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                }
                Row {
                    Text(
                        text = stringResource(2131951626),
                        modifier = Modifier.padding(start = 10.dp, top = 14.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                    Spacer(modifier = Modifier.weight(1.0f, true))
                    // A missing start date shows a dash, while a missing end date below leaves the
                    // right side empty.
                    Text(
                        text = amendment.startDate?.dropLast(8) ?: "-",
                        modifier = Modifier.padding(top = 14.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                }
                Row {
                    Text(
                        text = stringResource(2131951625),
                        modifier = Modifier.padding(start = 10.dp, top = 14.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                    Spacer(modifier = Modifier.weight(1.0f, true))
                    // Same eight-character trim as the effective date; null shows nothing.
                    amendment.endDate?.let { endDate ->
                        Text(
                            text = endDate.dropLast(8),
                            modifier = Modifier.padding(top = 14.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = UiUtils.appFontFamily,
                        )
                    }
                }
            }
        }
        // Added after the items call, so the footer always comes last and appears even when the
        // list is empty.
        lazyListScope.item(content = AmendmentComposables.footerItemContent)
    }

}
