/*
 * Supplies a two-page ViewPager2 whose pages are both ContractListFragment instances. Both are
 * built from the same filter and page-text fields and differ only in the flag that is true for
 * position 0. Callers set the public fields before pages are created. Each page creation also
 * republishes a count of the set fields through visiblePageCount.
 */
package app.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.scope.JobScopedActivity;
import contractfilter.ContractListFragment;

public final class DetailPagerAdapter extends FragmentStateAdapter {
    /**
     * These values are copied into each fragment when it is created. Reassigning a field later
     * does not change pages that have already been built.
     */
    public String searchKeyword;
    public String categoryNames;
    public String priorityNames;
    public String statusNames;
    public String taskTypeNames;
    public String endDate;
    public String startDate;
    public String specificDate;
    public String assignedToNames;
    public String pageTitle;
    public String pageSubtitle;
    public String pageFooter;
    public boolean showHeader;
    public MutableLiveData<Integer> visiblePageCount;
    public Integer pageCountValue;

    public DetailPagerAdapter(JobScopedActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment is only asked for positions 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // This runs before the fragment is built, so visiblePageCount is refreshed every time
        // either position is created or recreated.
        updateVisiblePageCount();
        return new ContractListFragment(
                showHeader, position == 0, searchKeyword, categoryNames, priorityNames, statusNames, taskTypeNames,
                endDate, startDate, specificDate, assignedToNames, pageCountValue, pageSubtitle,
                pageFooter, pageTitle);
    }

    // Publishes how many of these values are set.
    public final void updateVisiblePageCount() {
        // Counts nine of the fields. searchKeyword, the three dates and showHeader never add to
        // it. For example, categoryNames and assignedToNames set gives 2. visiblePageCount must be
        // assigned before any page is built.
        int count = 0;
        count += categoryNames != null ? 1 : 0;
        count += priorityNames != null ? 1 : 0;
        count += statusNames != null ? 1 : 0;
        count += taskTypeNames != null ? 1 : 0;
        count += assignedToNames != null ? 1 : 0;
        count += pageCountValue != null ? 1 : 0;
        count += pageTitle != null ? 1 : 0;
        count += pageSubtitle != null ? 1 : 0;
        count += pageFooter != null ? 1 : 0;
        visiblePageCount.setValue(count);
    }
}
