package app.dashboard

/**
 * Orders a stage's period keys ("Jan 2025", "Feb 2025"...) by year, then by the month its first
 * three letters name in the view model's monthNames.
 */
class StageComparator(
    private val viewModel: DashboardViewModel2
) : Comparator<Pair<String, Any?>> {

    override fun compare(a: Pair<String, Any?>, b: Pair<String, Any?>): Int {
        val byYear = year(a.first).compareTo(year(b.first))
        return if (byYear != 0) byYear else month(a.first).compareTo(month(b.first))
    }

    private fun year(key: String): Int = key.takeLastWhile { it.isDigit() }.toIntOrNull() ?: 0

    private fun month(key: String): Int =
        viewModel.monthNames.indexOfFirst { key.startsWith(it, ignoreCase = true) }
}
