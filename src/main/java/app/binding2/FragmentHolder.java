package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the container view a fragment is hosted in; the reference is final.
 */
public final class FragmentHolder {
    public final FragmentContainerView fragmentContainer;

    public FragmentHolder(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.fragmentContainer = fragmentContainerView;
    }
}
