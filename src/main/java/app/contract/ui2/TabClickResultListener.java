/*
 * Turns tab selection in an InstanceTabsFragment's TabLayout into a fragment result under the key
 * CLICKED TAB. The result carries TAB NUM 0 for the details tab and 1 for the instances tab. Tabs
 * are recognized by their displayed text, compared with localized strings.
 */
package app.contract.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import com.google.android.material.tabs.TabLayout;
import com.zoho.contract.R;

public final class TabClickResultListener implements TabLayout.OnTabSelectedListener {
    public final InstanceTabsFragment fragment;

    /**
     * Reselecting the current tab sends no result.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public TabClickResultListener(InstanceTabsFragment instanceTabsFragment) {
        this.fragment = instanceTabsFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab, or a tab whose text matches neither string, sends nothing on selection.
        if (tab != null) {
            InstanceTabsFragment instanceTabsFragment = this.fragment;
            CharSequence text = tab.getText();
            if (text != null && text.equals(instanceTabsFragment.getString(R.string.obl_tab_details))) {
                Bundle bundle = new Bundle();
                bundle.putInt("TAB NUM", 0);
                instanceTabsFragment.getParentFragmentManager().setFragmentResult("CLICKED TAB", bundle);
            }
        }
        // Checked independently of the details match; a matching instances tab posts 1.
        if (tab != null) {
            InstanceTabsFragment instanceTabsFragment = this.fragment;
            CharSequence text = tab.getText();
            if (text != null && text.equals(instanceTabsFragment.getString(R.string.obl_tab_instances))) {
                Bundle bundle = new Bundle();
                bundle.putInt("TAB NUM", 1);
                instanceTabsFragment.getParentFragmentManager().setFragmentResult("CLICKED TAB", bundle);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Unselecting ignores its tab argument and always sends TAB NUM 0, even for the details tab.
        Bundle bundle = new Bundle();
        bundle.putInt("TAB NUM", 0);
        // Sent through the FragmentKt extension on the fragment itself, whereas onTabSelected
        // calls the parent fragment manager directly.
        FragmentKt.setFragmentResult(this.fragment, "CLICKED TAB", bundle);
    }
}
