/*
 * Combines two kinds of view access. The flipper, its containers and the two included bindings are
 * final and fixed at construction. The twenty-nine form views are mutable fields that setFormViews
 * fills afterwards from one array. inflate delegates to DataBindingUtil, which returns the binding
 * generated for the layout. The three variable fields are public and are not set by any code in
 * this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.zoho.sign.sdk.R;

/**
 * Binding of the add-recipient sheet (bottom_sheet_sign_sdk_add_recipient_layout): a flipper
 * between the form and an empty view, with the included toolbar and empty-view bindings. Its
 * variables feed the toolbar: the label, the checked state and whether the form is shown.
 */
public abstract class RecipientFormBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ViewFlipper viewFlipper;
    public final BaseDataBinding emptyViewBinding;
    public final ConstraintLayout emptyViewContainer;
    public final BaseButtonBinding toolbarBinding;
    /** The form's views AddRecipientFragment reads (setFormViews). */
    public TextView titleText;
    /**
     * Like every form field, this is not final: it stays null until setFormViews runs and is
     * replaced by any later call.
     */
    public TextView saveButton;
    public ImageView cancelButton;
    public TextInputLayout recipientEmailTxtLayout, recipientNameTxtLayout, hostEmailTxtLayout;
    public AutoCompleteTextView recipientEmailAutoTV, recipientNameAutoTV, hostEmailAutoTV;
    public TextInputLayout recipientRoleTxtLayout, sendInOrderTxtLayout;
    public View actionTypeTxtLayout, deliveryModeTxtLayout, validationOptionsTxtLayout;
    public EditText recipientRoleField, actionTypeField, sendInOrderField, deliveryModeField;
    public TextInputLayout hostNameTxtLayout, hostPhoneLayout, privateNoteTxtLayout, countryCodeLayout;
    public EditText validationOptionsField, hostNameEditTV, hostPhoneField, privateNoteEditTV, countryCodeField;
    public View languageLayout;
    public TextView languageInputText;

    /**
     * Boxed Booleans, so each may be null when never set.
     */
    public Boolean checkedFlag;
    public String labelText;
    public Boolean visibleFlag;

    public RecipientFormBinding(DataBindingComponent component, View root, ConstraintLayout contentLayout,
            ViewFlipper viewFlipper, BaseDataBinding emptyViewBinding, ConstraintLayout emptyViewContainer,
            BaseButtonBinding toolbarBinding) {
        // Two observed locals: the empty-view binding (0) and the toolbar binding (1).
        super(component, root, 2);
        this.contentLayout = contentLayout;
        this.viewFlipper = viewFlipper;
        this.emptyViewBinding = emptyViewBinding;
        this.emptyViewContainer = emptyViewContainer;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * The array needs at least 29 entries, and indices do not follow field order. Index 0 is the
     * cancel button, 1 to 26 run in layout-then-input pairs from the recipient e-mail layout to
     * the language text, and 27 and 28 are the title and save button.
     */
    protected void setFormViews(View[] form) {
        this.titleText = (TextView) form[27];
        this.saveButton = (TextView) form[28];
        this.cancelButton = (ImageView) form[0];
        this.recipientEmailTxtLayout = (TextInputLayout) form[1];
        this.recipientEmailAutoTV = (AutoCompleteTextView) form[2];
        this.recipientNameTxtLayout = (TextInputLayout) form[3];
        this.recipientNameAutoTV = (AutoCompleteTextView) form[4];
        this.hostEmailTxtLayout = (TextInputLayout) form[5];
        this.hostEmailAutoTV = (AutoCompleteTextView) form[6];
        this.recipientRoleTxtLayout = (TextInputLayout) form[7];
        this.recipientRoleField = (EditText) form[8];
        // The action-type, delivery-mode, validation-options and language layouts are kept as
        // plain View without a cast, while every other layout slot must hold a TextInputLayout or
        // its cast throws.
        this.actionTypeTxtLayout = form[9];
        this.actionTypeField = (EditText) form[10];
        this.sendInOrderTxtLayout = (TextInputLayout) form[11];
        this.sendInOrderField = (EditText) form[12];
        this.deliveryModeTxtLayout = form[13];
        this.deliveryModeField = (EditText) form[14];
        this.validationOptionsTxtLayout = form[15];
        this.validationOptionsField = (EditText) form[16];
        this.hostNameTxtLayout = (TextInputLayout) form[17];
        this.hostNameEditTV = (EditText) form[18];
        this.hostPhoneLayout = (TextInputLayout) form[19];
        this.hostPhoneField = (EditText) form[20];
        this.privateNoteTxtLayout = (TextInputLayout) form[21];
        this.privateNoteEditTV = (EditText) form[22];
        this.countryCodeLayout = (TextInputLayout) form[23];
        this.countryCodeField = (EditText) form[24];
        this.languageLayout = form[25];
        this.languageInputText = (TextView) form[26];
    }

    public static RecipientFormBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The cast of the result relies on the layout's generated binding extending this class;
        // attachToRoot is passed straight through.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_sign_sdk_add_recipient_layout, container, attachToRoot);
    }
}
