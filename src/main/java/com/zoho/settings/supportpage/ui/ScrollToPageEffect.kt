/*
 * Animates the pager to the index in selectedTab and suspends until that animation finishes, so it
 * must run in a coroutine.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
private suspend fun ScrollToPageEffect(pagerState: PagerState, selectedTab: MutableState<Int>) {
    pagerState.animateScrollToPage(selectedTab.value)
}
