package app.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.views.ZSSDKChipsView;

/**
 * The views of the send-mail sheet (layout dialog_add_recipient) that EmailChipsFragment uses:
 * the e-mail chips with their input layout, the contact suggestions, the empty title, the
 * progress indicator and the cancel and submit buttons. The fragment finds them and hands them in.
 */
public final class FragmentBinding {
    public final CoordinatorLayout root;
    public final MaterialButton cancelButton;
    public final ZSSDKChipsView chipsView;
    public final TextInputLayout inputLayout;
    public final RecyclerView recyclerView;
    public final TitleBinding titleBinding;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton submitButton;

    public FragmentBinding(CoordinatorLayout root, MaterialButton cancelButton, ZSSDKChipsView chipsView,
                           TextInputLayout inputLayout, RecyclerView recyclerView, TitleBinding titleBinding,
                           CircularProgressIndicator progressIndicator, MaterialButton submitButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.chipsView = chipsView;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.titleBinding = titleBinding;
        this.progressIndicator = progressIndicator;
        this.submitButton = submitButton;
    }
}
