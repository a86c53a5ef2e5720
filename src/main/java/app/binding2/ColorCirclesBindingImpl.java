package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.R;

/**
 * Binding of item_sign_sdk_drawing_pad. The four colour circles are included layouts in slots 1
 * to 4 (first, second, third, fourth); the add-colour button, the seek bar and the recent-colours
 * button are found by id in slots 5 to 7.
 */
public final class ColorCirclesBindingImpl extends ColorCirclesBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0,
                new String[] {"layout_sign_sdk_drawing_pad_color_circle", "layout_sign_sdk_drawing_pad_color_circle",
                        "layout_sign_sdk_drawing_pad_color_circle", "layout_sign_sdk_drawing_pad_color_circle"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.layout_sign_sdk_drawing_pad_color_circle, R.layout.layout_sign_sdk_drawing_pad_color_circle,
                        R.layout.layout_sign_sdk_drawing_pad_color_circle, R.layout.layout_sign_sdk_drawing_pad_color_circle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jalroTecAddColor, 5);
        sViewsWithIds.put(R.id.brushSizeSeekBar, 6);
        sViewsWithIds.put(R.id.recentColors, 7);
    }

    public ColorCirclesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The argument order is first, fourth, second, third: slots 1, 4, 2, 3.
    private ColorCirclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[5], (ShapeableImageView) bindings[7],
                (PadOptionBinding) bindings[1], (PadOptionBinding) bindings[4], (PadOptionBinding) bindings[2],
                (SeekBar) bindings[6], (PadOptionBinding) bindings[3]);
        this.mDirtyFlags = -1L;
        // link the included layouts' bindings back to this one
        if (modeZero != null) {
            setContainedBinding(modeZero);
        }
        if (modeThree != null) {
            setContainedBinding(modeThree);
        }
        if (modeOne != null) {
            setContainedBinding(modeOne);
        }
        if (modeTwo != null) {
            setContainedBinding(modeTwo);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        modeZero.invalidateAll();
        modeOne.invalidateAll();
        modeTwo.invalidateAll();
        modeThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return modeZero.hasPendingBindings() || modeOne.hasPendingBindings()
                || modeTwo.hasPendingBindings() || modeThree.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change inside one of the four circles (field id 0: all of it) marks that circle.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        modeZero.executePendingBindings();
        modeOne.executePendingBindings();
        modeTwo.executePendingBindings();
        modeThree.executePendingBindings();
    }
}
