/*
 * Base binding for one counterparty row. It holds the avatar, name and email views with their root
 * layout, and leaves it to a subclass how setCounterParty and setViewModel apply the two mutable
 * variables. inflate() builds it from the row layout using the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.CounterPartyModel;

import app.counterparty.CounterPartyViewModel;

/**
 * Data binding base for a counterparty item with the bound model and view model.
 */
public abstract class CounterPartyBinding extends androidx.databinding.ViewDataBinding {

    public final ShellTextView emailText;

    public final ShellTextView nameText;

    public final ShellConstraintLayout rootLayout;

    public final ShellImageView avatarImage;

    public CounterPartyModel counterParty;
    public CounterPartyViewModel viewModel;

    public static final int DEFAULT_ID = 0;

    public CounterPartyBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout rootLayout, ShellImageView avatarImage, ShellTextView nameText, ShellTextView emailText) {
        // The constructor takes the view before the component, unlike ViewDataBinding, and swaps
        // them here; the 0 means the row observes no local fields.
        super(bindingComponent, view, 0);

        this.nameText = nameText;
        this.emailText = emailText;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
    }

    /** Inflates the counterparty row layout this binding is made for. */
    public static CounterPartyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false, as with LayoutInflater; the component comes
        // from DataBindingUtil's default.
        return ViewDataBinding.<CounterPartyBinding>inflateInternal(inflater, com.zoho.contracts.R.layout.layout_counter_party_list_view_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCounterParty(CounterPartyModel counterParty);

    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
