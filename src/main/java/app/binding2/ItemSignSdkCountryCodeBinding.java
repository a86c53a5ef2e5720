/*
 * Maps the item's views with an empty ID table and one expected entry, the LinearLayout root, then
 * marks the binding dirty and requests its first rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of item_sign_sdk_country_code: one country of the country-code list; nothing is bound.
 */
public final class ItemSignSdkCountryCodeBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ItemSignSdkCountryCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemSignSdkCountryCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // -1L sets every dirty bit before invalidateAll requests the first rebind.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
