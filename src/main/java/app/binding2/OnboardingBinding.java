/*
 * Data binding for an onboarding screen: the public constructor maps eight slots from the view
 * tree, and the private one casts six of them to their view types and hands them to
 * OnboardingBaseBinding before tagging the root and invalidating. No variables or observed fields
 * are handled. dirtyFlags only says whether executeBindings has run since the last invalidateAll,
 * which sets it to 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OnboardingBinding extends OnboardingBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131363386, 1);
        viewIdMap.put(2131363381, 2);
        viewIdMap.put(2131363385, 3);
        viewIdMap.put(2131363387, 4);
        viewIdMap.put(2131363383, 5);
        viewIdMap.put(2131363384, 6);
        viewIdMap.put(2131363388, 7);
    }

    public OnboardingBinding(DataBindingComponent dataBindingComponent, View view) {
        // Size 8 is the root at slot 0 plus viewIdMap's seven entries at 1 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private OnboardingBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slots are passed out of index order: slot 2 is the image, slot 0 the root LinearLayout,
        // slot 6 the animation view, slot 3 the text, slot 1 a second LinearLayout and slot 7 the
        // pager.
        super(dataBindingComponent, view,
                (ImageView) boundViews[2],
                (LinearLayout) boundViews[0],
                (LottieAnimationView) boundViews[6],
                (TextView) boundViews[3],
                (LinearLayout) boundViews[1],
                (ViewPager2) boundViews[7]);
        // Clears the tag through the inherited contentLayout field, which the super call above has
        // already assigned.
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Runs after setRootTag(view) so the fresh binding starts with dirtyFlags at 1.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
