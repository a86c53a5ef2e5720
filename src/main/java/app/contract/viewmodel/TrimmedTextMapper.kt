/*
 * Maps a FilterItem to its text with leading and trailing whitespace removed.
 */
package app.contract.viewmodel

import app.filter.FilterItem

class TrimmedTextMapper : Function1<FilterItem, String> {
    override fun invoke(item: FilterItem): String = item.text.trim().toString()
}
