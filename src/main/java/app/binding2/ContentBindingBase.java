/*
 * Holds typed references to the views of a data-bound content screen, so callers reach widgets
 * through fields instead of lookups. The constructor only stores what a subclass hands it:
 * ContentBindingImpl maps the inflated layout, casts each slot of the mapped array and passes it
 * in. Four fields are nested SwitchFieldBinding objects for included detail rows, which the
 * subclass registers as contained bindings and rebinds along with this one. The three recipient
 * views are plain mutable fields that ContentBindingImpl fills after this constructor returns.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Declares no bindable variables or setters, so all binding logic lives in the subclass.
 */
public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final Group headerGroup;
    /**
     * May be null, because ContentBindingImpl passes null here instead of a mapped view; check it
     * before use.
     */
    public final NestedScrollView scrollView;
    /**
     * Included detail row that ContentBindingImpl tracks as local field 0 and sets to disabled and
     * required on a full rebind.
     */
    public final SwitchFieldBinding itemDetails;
    public final ShapeableImageView avatarImage;
    public final MaterialButton actionButton;
    public final MaterialTextView titleText;
    public final ViewFlipper flipper;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    /**
     * Included row tracked as local field 2; it is enabled and not required after a full rebind.
     */
    public final SwitchFieldBinding additionalDetails;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    /**
     * Included row tracked as local field 1; it is enabled and not required after a full rebind.
     */
    public final SwitchFieldBinding extraDetails;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final ConstraintLayout contentLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView listScrollView;
    public final MaterialSwitch notifySwitch;
    public final ConstraintLayout switchLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    public final MaterialButton submitButton;
    public final ConstraintLayout footerLayout;
    public final  MaterialTextView footerText;
    public final ConstraintLayout summaryLayout;
    public final TextInputLayout summaryInputLayout;
    public final TextInputEditText summaryInput;
    public final FrameLayout containerFrame;
    public final RecyclerView itemList;
    public final MaterialTextView subtitleText;
    /**
     * Included row tracked as local field 3 and stored in mapped slot 2, the first of the four
     * includes.
     */
    public final SwitchFieldBinding contactDetails;
    /** The recipient page's views RecipientListHandler shows and hides; ContentBindingImpl sets them. */
    public View recipientEmpty;
    public View recipientViewContainer;
    public View addRecipientGroup;

    /**
     * Stores each argument unchanged; the included bindings arrive already inflated, and nothing
     * here checks for null.
     */
    public ContentBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final Group headerGroup, final NestedScrollView scrollView, final SwitchFieldBinding itemDetails, final ShapeableImageView avatarImage,
                                 final MaterialButton actionButton, final MaterialTextView titleText, final ViewFlipper flipper, final TextInputEditText nameInput, final TextInputLayout nameLayout, final SwitchFieldBinding additionalDetails, final TextInputEditText emailInput,
                                 final TextInputLayout emailLayout, final SwitchFieldBinding extraDetails, final MaterialButton cancelButton, final MaterialButton confirmButton, final ConstraintLayout contentLayout, final TextInputEditText phoneInput, final TextInputLayout phoneLayout,
                                 final RecyclerView recyclerView, final NestedScrollView listScrollView, final MaterialSwitch notifySwitch, final ConstraintLayout switchLayout, final TextInputEditText addressInput, final TextInputLayout addressLayout, final MaterialButton submitButton,
                                 final ConstraintLayout footerLayout, final MaterialTextView footerText, final ConstraintLayout summaryLayout, final TextInputLayout summaryInputLayout, final TextInputEditText summaryInput, final FrameLayout containerFrame, final RecyclerView itemList, final MaterialTextView subtitleText, final SwitchFieldBinding contactDetails) {

        // Four local fields: one per included detail item
        super(bindingComponent, root, 4);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerGroup = headerGroup;
        this.scrollView = scrollView;
        this.itemDetails = itemDetails;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.flipper = flipper;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.additionalDetails = additionalDetails;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.extraDetails = extraDetails;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.recyclerView = recyclerView;
        this.listScrollView = listScrollView;
        this.notifySwitch = notifySwitch;
        this.switchLayout = switchLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.summaryLayout = summaryLayout;
        this.summaryInputLayout = summaryInputLayout;
        this.summaryInput = summaryInput;
        this.containerFrame = containerFrame;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.contactDetails = contactDetails;
    }

    /**
     * Assigned in the static block instead of at its declaration; as a static final field it gets
     * exactly one value, 0, when the class loads.
     */
    public static final int BINDING_VERSION;

    static {
        BINDING_VERSION = 0;
    }
}
