/*
 * Keeps the tab strip in step with ViewPager2: on each page selection it selects the tab at the
 * same position in the fragment's binding.
 */
package app.chart.setup;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabsBaseBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TabbedFragment tabbedFragment;

    public TabPageChangeListener(TabbedFragment selectName) {
        super();
        this.tabbedFragment = selectName;
    }

    @Override
    public final void onPageSelected(int position) {
        TabsBaseBinding tabsBaseBinding;
        // Any missing link skips the update without error: no binding yet or any more, no tab
        // layout, or a position with no tab.
        if ((tabsBaseBinding = tabbedFragment.binding) != null) {
            TabLayout tabLayout;
            if ((tabLayout = tabsBaseBinding.tabLayout) != null) {
                TabLayout.Tab tab;
                if ((tab = tabLayout.getTabAt(position)) != null) {
                    TabLayout parent;
                    // A tab returned by getTabAt but not attached to a layout throws instead of
                    // being selected.
                    if ((parent = tab.parent) == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    // The true argument makes TabLayout move its selection indicator as well.
                    parent.selectTab(tab, true);
                }
            }
        }
    }

}
