/*
 * Wraps the image crop layout. inflate creates the view tree, optionally adds it to the parent,
 * and looks up the crop container, the square and circle toggle buttons, and the save and cancel
 * buttons. The binding only exposes those views; listeners and the toggle's state are left to the
 * screen that uses it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.zoho.sign.sdk.R;

/**
 * Views of the image crop screen: the crop container, the square/circle toggle and the two actions.
 */
public final class CropDialogBinding {
    public final ConstraintLayout root;

    public final FragmentContainerView cropContainer;

    public final MaterialButtonToggleGroup toggleGroup;

    public final MaterialButton squareButton;

    public final MaterialButton circleButton;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public CropDialogBinding(ConstraintLayout root, FragmentContainerView cropContainer, MaterialButtonToggleGroup toggleGroup,
            MaterialButton squareButton, MaterialButton circleButton, MaterialButton saveButton, MaterialButton cancelButton) {
        this.root = root;
        this.cropContainer = cropContainer;
        this.toggleGroup = toggleGroup;
        this.squareButton = squareButton;
        this.circleButton = circleButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CropDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout params come from the parent but the view is added
        // only once, by hand below.
        View root = inflater.inflate(R.layout.zssdk_fragment_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are stored exactly as findViewById returns them, with no presence check, and the
        // root is cast to ConstraintLayout.
        return new CropDialogBinding((ConstraintLayout) root, root.findViewById(R.id.crop_container),
                root.findViewById(R.id.toggle_group), root.findViewById(R.id.square_button),
                root.findViewById(R.id.circle_button), root.findViewById(R.id.save_button),
                root.findViewById(R.id.cancel_button));
    }
}
