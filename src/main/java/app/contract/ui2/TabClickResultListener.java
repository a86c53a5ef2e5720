package app.contract.ui2;

import android.os.Bundle;

import androidx.fragment.app.E_2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.contract.R;

public final class TabClickResultListener implements TabLayout.d_2 {
    public final InstanceTabsFragment fragment;

    @Override
    public final void a(TabLayout.g_2 tab) {
    }

    public TabClickResultListener(InstanceTabsFragment instanceTabsFragment) {
        this.fragment = instanceTabsFragment;
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        if (tab != null) {
            InstanceTabsFragment instanceTabsFragment = this.fragment;
            String text = tab.a;
            // Matches on the displayed text via getString, so it follows the current locale and
            // needs the fragment attached.
            if (text != null && text.equals(instanceTabsFragment.getString(R.string.status))) {
                Bundle bundle = new Bundle();
                bundle.putInt("TAB NUM", 0);
                instanceTabsFragment.getParentFragmentManager().e0("CLICKED TAB", bundle);
            }
        }
        // Checked separately from the status check. A tab matching neither string sends nothing.
        if (tab != null) {
            InstanceTabsFragment instanceTabsFragment = this.fragment;
            String text = tab.a;
            if (text != null && text.equals(instanceTabsFragment.getString(R.string.tab_details))) {
                Bundle bundle = new Bundle();
                bundle.putInt("TAB NUM", 1);
                instanceTabsFragment.getParentFragmentManager().e0("CLICKED TAB", bundle);
            }
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        // c ignores its tab argument and always sends TAB NUM 0, even for the details tab.
        Bundle bundle = new Bundle();
        bundle.putInt("TAB NUM", 0);
        E_2.a(bundle, this.fragment, "CLICKED TAB");
    }
}
