/*
 * Reusable Compose building blocks for a fee and contract screen: an action row, an empty-state
 * message, a count badge, a due-history card, a dropdown selector and a label/value row. None of
 * these functions calls another, and no state is shared between them; each reads string and color
 * resources, and all text uses the shared appFontFamily. The only local state is remembered inside
 * showActionItem and showSpinnerField, and every user action is passed back to the caller through
 * a lambda.
 */
package app.contract.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily
import java.util.Locale

// =================================================================================
// 🔵 1. Action Item
// =================================================================================
@Composable
fun showActionItem(
    actionItemText: String?,
    actionItemSubTitle: String?,
    onClick: (() -> Unit)
) {
    // Remembered across recompositions of this call and set to true on the first click. Nothing in
    // this function reads it, so it does not change what is drawn.
    val isEnabled = remember { mutableStateOf(false) }

    // The label on the left always comes from a string resource. Only the right-hand text comes
    // from actionItemText, and actionItemSubTitle is never shown.
    Surface {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.str_open_action_fees),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                letterSpacing = 0.1.sp
            )
            // The weighted spacer takes all free width in the Row, which pushes the clickable text
            // to the right edge whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            // A null actionItemText is shown as an empty text, so the row still lays out and the
            // click target shrinks to its 12dp start padding.
            val safeActionItemText: String = actionItemText ?: ""

            Text(
                text = safeActionItemText,
                modifier = Modifier
                    .clickable {
                        // The state is flipped before the caller's onClick runs, so any
                        // recomposition this triggers happens alongside whatever the callback
                        // does.
                        isEnabled.value = true
                        onClick()
                    }
                    .padding(start = 12.dp),
                color = Color(0xFF555ED9),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                letterSpacing = 0.1.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
    }
}

// =================================================================================
// 🟠 2. Empty State (안내 메시지)
// =================================================================================
@Composable
fun showEmptyState(
    customMessage: String?
) {
    Surface {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // 상단 안내 메시지
            Text(
                text = stringResource(id = R.string.str_transaction_create_a_text_message),
                fontSize = 16.sp,
                color = colorResource(id = R.color.textv2),
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )

            // 하단 설명 메시지
            // null일 경우 기본 리소스 사용, 값이 있으면 그 값을 그대로 보여줌
            val finalCustomMessage: String = customMessage ?: stringResource(id = R.string.stc_chat_just_a_minute)

            // The description sits 10dp below the headline and uses the lighter textv6 color
            // against the headline's textv2.
            Text(
                text = finalCustomMessage,
                modifier = Modifier.padding(top = 10.dp),
                color = colorResource(id = R.color.textv6),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
    }
}


// =================================================================================
// 🟢 3. Count Badge UI
// =================================================================================
@Composable
fun showCountBadge(
    feeCount: Int,
    amount: Long,
    isSelected: Boolean = false
) {
    // 1. 기본 텍스트 생성
    val defaultText = if (amount == 0L) {
        // Uppercasing with Locale.ROOT gives the same result on every device locale, so for
        // example the Turkish dotted/dotless i rule never changes the badge text.
        stringResource(R.string.str_open_n_fees, feeCount).uppercase(Locale.ROOT)
    } else {
        stringResource(R.string.str_open_n_fees, feeCount).uppercase(Locale.ROOT)
    }

    // 2. isSelected 로 결정 되는 글씨 텍스트
    val chatTypeText = if (isSelected) {
        // When selected, the badge swaps to the fee-type string, still formatted with feeCount,
        // and ignores defaultText.
        stringResource(R.string.str_open_fee_type, feeCount).uppercase(Locale.ROOT)
    } else {
        defaultText
    }

    // Background and border are applied before padding, so both cover the full width, and the text
    // is inset 16dp on start, top and bottom but not on the end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.textv1_invert))
            .border(1.dp, colorResource(id = R.color.textv1_invert))
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        // The two texts sit side by side with no spacer, so the amount text needs its own leading
        // space to stay apart from the label.
        Row(modifier = Modifier.fillMaxWidth()) {
            // 1) 선택 여부에 따라 정해진 텍스트
            Text(
                text = chatTypeText,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
            // 2) 금액 텍스트 (Int 로 변환한 값이 0 이 아닐 때만 표시)
            if (amount.toInt() != 0) {
                // The string is chosen by the Long value: amount 5 uses the plain notice, while
                // amount 1 or any negative amount such as -3 uses the "safe" notice. The raw Long
                // is passed as the format argument.
                val amountText = if (amount > 1L) {
                    stringResource(R.string.str_withdrawal_chat_recharge_box_amount_noti, amount)
                } else {
                    stringResource(R.string.str_withdrawal_chat_recharge_box_amount_safe_noti, amount)
                }.uppercase(Locale.ROOT)

                // Drawn in the caution color directly after the label. Because the check above
                // uses amount.toInt(), an amount of 4294967296 truncates to 0 and this text is not
                // shown.
                Text(
                    text = " $amountText",
                    color = colorResource(id = R.color.ethc_text_caution),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}

// =================================================================================
// 🟣 4. Due History Row
// =================================================================================
@Composable
fun showDueHistoryRow(
    value: String,
    isEditable: Boolean,
    onDueHistoryClicked: () -> Unit
) {
    // Padding comes before background and border, so the 16dp acts as an outer margin and the
    // rounded card is drawn inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(colorResource(id = R.color.texxt20), RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(id = R.color.card_border), RoundedCornerShape(8.dp))
    ) {
        // The second 16dp padding insets the icon and texts within the card's rounded border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null contentDescription, so accessibility services treat it as
            // decoration and read only the texts.
            Icon(
                painter = painterResource(id = R.drawable.ico_balance_history),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.textt6)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = value,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )

            // The weighted spacer and link exist only when editable. Otherwise value is the last
            // item and the rest of the row stays empty.
            if (isEditable) {
                Spacer(modifier = Modifier.weight(1f))
                // The link color is set through style, and the click handler is
                // onDueHistoryClicked itself, so a tap calls the caller with no local state
                // change.
                Text(
                    text = stringResource(id = R.string.str_chat_view_fee_history),
                    modifier = Modifier
                        .clickable(
                            onClick = onDueHistoryClicked
                        ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    style = TextStyle(color = colorResource(id = R.color.openPrimary))
                )
            }
        }

    }
}

// =================================================================================
// 🟣 5. Spinner(Dropdown) UI
// 사용자에게 여러 항목중 하나를 설정해서 고를 수 있도록 하는 UI.
// =================================================================================
@Composable
fun showSpinnerField(
    title: String,
    spinnerItems: List<String>,
    selectedItem: String,
    isInteractive: Boolean?,
    onItemSelected: (String) -> Unit
) {
    // Starts false on first composition. Only the two click handlers open it, and either
    // dismissing or picking an item closes it.
    val dropdownExpanded = remember { mutableStateOf(false) } // 드롭다운 펼침 상태
    // Seeded once from selectedItem. Because remember has no key, a later selectedItem value does
    // not reset it, and the displayed text below does not read it.
    val currentSelected = remember { mutableStateOf(selectedItem) } // 현재 선택된 항목
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 제목(Label)
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The visible value is the selectedItem parameter, not currentSelected. After
            // onItemSelected, the caller must pass the new value back for the label to change.
            Text(
                text = selectedItem,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { dropdownExpanded.value = true },
                color = colorResource(id = R.color.openPrimary),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )

            // The arrow opens the same menu as the text. Both use indication = null with their own
            // remembered interaction source, so taps show no ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_spinner_arr),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { dropdownExpanded.value = true },
                colorFilter = ColorFilter.tint(colorResource(id = R.color.openPrimary))
            )

            // 드롭 다운 메뉴
            DropdownMenu(
                expanded = dropdownExpanded.value,
                onDismissRequest = { dropdownExpanded.value = false },
                modifier = Modifier.fillMaxWidth()
            ) {
                // One menu entry per list element in order. An empty list opens an empty menu, and
                // duplicate strings give separate entries that report the same value.
                spinnerItems.forEach { item ->
                    DropdownMenuItem(onClick = {
                        currentSelected.value = item // 선택 항목 갱신
                        dropdownExpanded.value = false // 메뉴 닫기
                        onItemSelected(item)
                    }) {
                        Text(item)
                    }
                }
            }
        }
    }
}


// =================================================================================
// 🔴 6. Labeled Value (라벨 + 데이터)
// =================================================================================

@Composable
fun showLabeledValue(
    label: String?,
    value: String?,
    valueColor: Color = colorResource(id = R.color.textv6)
) {
    // A null label or value is drawn as an empty text, so the row keeps its height.
    Surface {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label ?: "",
                fontSize = 16.sp,
                color = colorResource(id = R.color.textv2),
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                letterSpacing = 0.1.sp
            )

            // Pushes the value to the right edge. The value also keeps an 8dp gap from the spacer
            // on its start side.
            Spacer(modifier = Modifier.weight(1f))

            // Only the value is capped, at two lines with an ellipsis, so a long value wraps
            // within the space left after the label. valueColor defaults to textv6, resolved from
            // resources at composition time because the function is composable.
            Text(
                text = value ?: "",
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 16.sp,
                color = valueColor,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                letterSpacing = 0.1.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
