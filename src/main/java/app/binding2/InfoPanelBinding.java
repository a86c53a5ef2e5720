/*
 * Abstract data-binding base for a layout with three text views, a LinearLayout and a
 * ConstraintLayout root, kept as final fields. It tracks no observable fields. Its one factory,
 * inflate, lets DataBindingUtil choose the concrete binding class for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public abstract class InfoPanelBinding extends ViewDataBinding {
    /**
     * NO_ID is 0, assigned in the static initializer below.
     */
    public static final int NO_ID;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final LinearLayout detailLayout;
    public final ConstraintLayout rootLayout;

    static {
        NO_ID = 0;
    }

    public InfoPanelBinding(androidx.databinding.DataBindingComponent component, View view,
                            TextView titleView, LinearLayout detailLayout, TextView subtitleView, ConstraintLayout rootLayout, TextView statusView
    ) {
        super(component, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.statusView = statusView;
        this.detailLayout = detailLayout;
    }

    /** Inflates item_sign_sdk_contact, the contact suggestion row. */
    public static InfoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The concrete binding type comes from the layout and is cast to InfoPanelBinding at this
        // return; with attachToParent true the view is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_sign_sdk_contact, parent, attachToParent);
    }
}
