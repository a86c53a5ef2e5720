/*
 * Base binding for the delivery-mode sheet that exposes its two option rows. inflate lets
 * DataBindingUtil build the concrete binding registered for the layout, such as
 * BottomSheetRecipientDeliveryLinkViaBinding, which passes the rows in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * Binding of the delivery-mode sheet (bottom_sheet_recipient_delivery_link_via): its e-mail and
 * e-mail-and-SMS option rows.
 */
public abstract class DeliveryModeBinding extends ViewDataBinding {
    public final ItemStateBinding emailItem;
    public final ItemStateBinding smsItem;

    public DeliveryModeBinding(DataBindingComponent component, View root, ItemStateBinding emailItem, ItemStateBinding smsItem) {
        // No local observable fields are tracked.
        super(component, root, 0);
        this.emailItem = emailItem;
        this.smsItem = smsItem;
    }

    public static DeliveryModeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // attachToRoot is passed straight through, so the library adds the root to container when
        // it is true.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_delivery_link_via, container, attachToRoot);
    }
}
