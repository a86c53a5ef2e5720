/*
 * Copies the pager's current page into selectedTab, but only when no scroll is in progress.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

@ExperimentalFoundationApi
private suspend fun SyncSelectedTabEffect(pagerState: PagerState, selectedTab: MutableState<Int>) {
    // Skipping the write during a swipe or animation means selectedTab only takes settled pages,
    // not pages passed on the way.
    if (!pagerState.isScrollInProgress) {
        selectedTab.value = pagerState.currentPage
    }
}
