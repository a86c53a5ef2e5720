package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;

/**
 * Base for a detail view with nineteen label views and one item model. The model is written
 * through setItemModel in a subclass.
 */
public abstract class ItemDetailBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ShellTextView labelEightView;
    @NonNull
    public final ShellTextView labelElevenView;
    @NonNull
    public final ShellTextView labelEighteenView;
    @NonNull
    public final ShellTextView labelFifteenView;
    @NonNull
    public final ShellTextView labelFiveView;
    @NonNull
    public final ShellTextView labelFourView;
    @NonNull
    public final ShellTextView labelFourteenView;
    @NonNull
    public final ShellTextView labelNineView;
    @NonNull
    public final ShellTextView labelNineteenView;
    @NonNull
    public final ShellTextView labelOneView;
    @NonNull
    public final ShellTextView labelSevenView;
    @NonNull
    public final ShellTextView labelSeventeenView;
    @NonNull
    public final ShellTextView labelSixView;
    @NonNull
    public final ShellTextView labelSixteenView;
    @NonNull
    public final ShellTextView labelTenView;
    @NonNull
    public final ShellTextView labelThirteenView;
    @NonNull
    public final ShellTextView labelThreeView;
    @NonNull
    public final ShellTextView labelTwelveView;
    @NonNull
    public final ShellTextView labelTwoView;
    public ContractViewModel2 itemModel;

    /**
     * Parameters follow name order, not number order: Eight, Eleven, Eighteen, and so on through
     * Two. All of them share one type, so a swapped argument still compiles and binds the wrong
     * view. Callers must pass the views in exactly this order.
     */
    public ItemDetailBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellTextView labelEightView,
            ShellTextView labelElevenView,
            ShellTextView labelEighteenView,
            ShellTextView labelFifteenView,
            ShellTextView labelFiveView,
            ShellTextView labelFourView,
            ShellTextView labelFourteenView,
            ShellTextView labelNineView,
            ShellTextView labelNineteenView,
            ShellTextView labelOneView,
            ShellTextView labelSevenView,
            ShellTextView labelSeventeenView,
            ShellTextView labelSixView,
            ShellTextView labelSixteenView,
            ShellTextView labelTenView,
            ShellTextView labelThirteenView,
            ShellTextView labelThreeView,
            ShellTextView labelTwelveView,
            ShellTextView labelTwoView
    ) {
        // 3 must agree with the local field ids a subclass's n() handles, as 5 does for
        // ContractDetailBinding3.
        super(
                bindingComponent,
                root,
                3
        );
        this.labelEightView = labelEightView;
        this.labelElevenView = labelElevenView;
        this.labelEighteenView = labelEighteenView;
        this.labelFifteenView = labelFifteenView;
        this.labelFiveView = labelFiveView;
        this.labelFourView = labelFourView;
        this.labelFourteenView = labelFourteenView;
        this.labelNineView = labelNineView;
        this.labelNineteenView = labelNineteenView;
        this.labelOneView = labelOneView;
        this.labelSevenView = labelSevenView;
        this.labelSeventeenView = labelSeventeenView;
        this.labelSixView = labelSixView;
        this.labelSixteenView = labelSixteenView;
        this.labelTenView = labelTenView;
        this.labelThirteenView = labelThirteenView;
        this.labelThreeView = labelThreeView;
        this.labelTwelveView = labelTwelveView;
        this.labelTwoView = labelTwoView;
    }

    public abstract void setItemModel(@Nullable ContractViewModel2 model);
}
