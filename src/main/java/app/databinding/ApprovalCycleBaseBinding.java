/*
 * Abstract binding base that stores a constraint layout and a linear layout, plus the response and
 * presenter variables a subclass binds into them. It passes a local field count of 0, so it
 * observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageIdCallback;
import com.zoho.contract.adapter.bindingadapter.ApprovalCycleActivityResponse;

public abstract class ApprovalCycleBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    /**
     * Read by ApprovalCycleBinding.executeBindings; null is allowed there and leads to a null data
     * map being bound.
     */
    public ApprovalCycleActivityResponse mResponse;
    public ImageIdCallback mPresenter;
    public ApprovalCycleBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
    }
}
