/*
 * Fills the view model's recent colour list from loaded data, or from the activity's defaults when
 * there is none. It then paints the four swatches and preselects the fourth colour. The map keys
 * are the colour ints, ordered by EntryValueComparator. ColorSelectionHandler is registered last
 * because it indexes the finished list.
 */
package app.jalrotec

import androidx.lifecycle.Observer
import com.zoho.sign.sdk.extension.setMutableGradientColor
import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity
import app.ui.listeners.EntryValueComparator

class RecentColorsLoader(private val activity: ZSSDKJalroTecActivity) : (DomainRecentColors?) -> Unit {
    override fun invoke(colors: DomainRecentColors?) {
        if (colors == null) {
            activity.addDefaultColors()
        } else {
            val profileRecentColorMap = colors.profileRecentColorMap

            // A map with no entries is treated the same as null data.
            if (profileRecentColorMap.isNullOrEmpty()) {
                activity.addDefaultColors()
            } else {
                activity.viewModel.recentColorMap = profileRecentColorMap

                // The entries are copied into a list, so sorting does not reorder the stored map.
                val sortedEntries = ArrayList(profileRecentColorMap.entries)
                sortedEntries.sortWith(EntryValueComparator())

                val recentColors = ArrayList<Int>()
                for ((key) in sortedEntries) {
                    recentColors.add(key)
                }

                // Empties the old list object before the new one replaces it.
                activity.viewModel.recentColors.clear()
                activity.viewModel.recentColors = recentColors

                // Fewer than four colours cannot fill the four swatches, so the activity's
                // defaults are added.
                if (recentColors.size < 4) {
                    activity.addDefaultColors()
                }
            }
        }

        // Indexes 0 to 3 must exist at this point, or these reads throw.
        activity.binding.signatureView.firstOption.circle.setMutableGradientColor(activity.viewModel.recentColors[0])
        activity.binding.signatureView.secondOption.circle.setMutableGradientColor(activity.viewModel.recentColors[1])
        activity.binding.signatureView.thirdOption.circle.setMutableGradientColor(activity.viewModel.recentColors[2])
        activity.binding.signatureView.fourthOption.circle.setMutableGradientColor(activity.viewModel.recentColors[3])
        activity.viewModel.selectedColor = activity.viewModel.recentColors[3]

        activity.viewModel.selectedIndex.observe(activity, Observer(ColorSelectionHandler(activity)))
    }
}
