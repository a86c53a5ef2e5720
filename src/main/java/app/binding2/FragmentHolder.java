/*
 * Wraps a layout whose constraint-layout root hosts a single fragment container, inflated with no
 * parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zoho.sign.sdk.R;

public final class FragmentHolder {
    public final ConstraintLayout root;

    public final FragmentContainerView fragmentContainer;

    public FragmentHolder(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.root = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the credential-creation layout and binds its fragment container.
     */
    public static FragmentHolder inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached and no parent layout params are applied. The
        // caller decides where the view goes.
        View root = inflater.inflate(R.layout.zssdk_activity_credential_creation, null, false);
        // The cast assumes the layout's root is a ConstraintLayout.
        return new FragmentHolder((ConstraintLayout) root, root.findViewById(R.id.fragment_container));
    }
}
