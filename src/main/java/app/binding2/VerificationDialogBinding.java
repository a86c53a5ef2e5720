/*
 * Declares the verification sheet's data binding: five option headers, each a HeaderBindingBase,
 * and the verify button. The constructor only stores the header bindings and the button it
 * receives. It passes zero observable fields to ViewDataBinding. inflate goes through
 * DataBindingUtil, whose generic return is taken as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.R;

/**
 * Binding of the verification sheet (bottom_sheet_recipient_validation): one option row per
 * verification type (none, SMS, e-mail, offline code, KBA) and the verify button.
 */
public abstract class VerificationDialogBinding extends ViewDataBinding {
    public final HeaderBindingBase noneHeader;
    public final HeaderBindingBase smsHeader;
    public final HeaderBindingBase emailHeader;
    public final HeaderBindingBase offlineHeader;
    public final HeaderBindingBase kbaHeader;
    public final MaterialButton verifyButton;

    public VerificationDialogBinding(DataBindingComponent component, View root, HeaderBindingBase noneHeader, HeaderBindingBase smsHeader,
            HeaderBindingBase emailHeader, HeaderBindingBase offlineHeader, HeaderBindingBase kbaHeader, MaterialButton verifyButton) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(component, root, 0);
        this.noneHeader = noneHeader;
        this.smsHeader = smsHeader;
        this.emailHeader = emailHeader;
        this.offlineHeader = offlineHeader;
        this.kbaHeader = kbaHeader;
        this.verifyButton = verifyButton;
    }

    public static VerificationDialogBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to container; the binding is returned
        // either way.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_validation, container, attachToRoot);
    }
}
