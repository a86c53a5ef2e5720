/*
 * Keeps final public references to a form's text inputs and their TextInputLayout wrappers,
 * buttons, check boxes, two RecyclerViews, scroll containers and panels, and to child bindings for
 * rows and image options, as an abstract data-binding base. It also declares three bound
 * variables: a FieldEditViewModel and two nullable Boolean flags. A concrete subclass passes every
 * view through the constructor and implements the three abstract setters that change those
 * variables. The base does no view work itself.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.signing.FieldEditViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SignFormBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Current view model for the form; assigning this public field directly notifies nothing, so
     * setFormState is the declared way to change it.
     */
    public FieldEditViewModel formState;

    /**
     * Boxed so it can hold null; ViewDataBinding.safeUnbox turns null into false, so an unset flag
     * reads as unchecked wherever it is unboxed that way.
     */
    public Boolean checked;

    /**
     * Same null rule as checked: null unboxed with safeUnbox counts as false.
     */
    public Boolean editable;

    /**
     * Only stores what it is given, with no null checks; the ItemThumbnailBaseBinding and
     * SingleImageBaseBinding arguments are child binding objects rather than views, so their views
     * are reached through those objects, for example via getRoot().
     */
    @SuppressWarnings("unchecked")
    public SignFormBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextInputEditText nameField, MaterialButton addButton, MaterialButton removeButton, MaterialButton clearButton, TextInputEditText emailField, TextInputEditText phoneField, TextInputEditText addressField, MaterialButton pickButton, ItemThumbnailBaseBinding nameRow, MaterialButton editButton, MaterialButton deleteButton, MaterialTextView titleText, HorizontalScrollView scrollArea, MaterialTextView subtitleText, ShapeableImageView avatarImage, LinearLayout leftPanel, LinearLayout rightPanel, ItemThumbnailBaseBinding emailRow, LinearLayout footerPanel, MaterialButton confirmButton, MaterialButton cancelButton, MaterialButton resetButton, ItemThumbnailBaseBinding phoneRow, MaterialButton sendButton, ItemThumbnailBaseBinding addressRow, ItemThumbnailBaseBinding extraRow, ShapeableImageView previewImage, ConstraintLayout contentLayout, MaterialButton submitButton, ShapeableImageView thumbnailImage, MaterialCheckBox agreeCheck, LinearLayout signaturePanel, TextInputEditText notesField, TextInputLayout notesLayout, ConstraintLayout headerLayout, LinearLayout optionsPanel, TextInputEditText codeField, TextInputEditText zipField, TextInputLayout zipLayout, ConstraintLayout cityLayout, TextInputEditText cityField, TextInputLayout stateLayout, MaterialCheckBox termsCheck, MaterialCheckBox newsletterCheck, ConstraintLayout consentLayout, MaterialCheckBox marketingCheck, TextInputEditText promoField, TextInputLayout promoLayout, NestedScrollView mainScroll, ConstraintLayout bottomLayout, LinearLayout extrasPanel, RecyclerView itemList, MaterialCheckBox rememberCheck, RecyclerView historyList, TextInputEditText searchField, TextInputLayout searchLayout, MaterialCheckBox urgentCheck, MaterialCheckBox archiveCheck, MaterialButton linkButton, NestedScrollView detailScroll, ConstraintLayout footerLayout, SingleImageBaseBinding optionOne, SingleImageBaseBinding optionTwo, SingleImageBaseBinding optionThree, SingleImageBaseBinding optionFour, SingleImageBaseBinding optionFive, SingleImageBaseBinding optionSix, SingleImageBaseBinding optionSeven, SingleImageBaseBinding optionEight, MaterialButton helpButton, TextInputEditText extraField, TextInputLayout extraLayout, TextInputEditText notesExtraField, TextInputLayout notesExtraLayout) {
        // 17 is how many observable local fields ViewDataBinding allocates listener slots for;
        // observable changes reach the subclass's onFieldChange with local ids 0 through 16, so
        // its field ids must stay below this count.
        super(_bindingComponent, _root, 17);
        this.nameField = nameField;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.clearButton = clearButton;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.pickButton = pickButton;
        this.nameRow = nameRow;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.scrollArea = scrollArea;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.emailRow = emailRow;
        this.footerPanel = footerPanel;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.phoneRow = phoneRow;
        this.sendButton = sendButton;
        this.addressRow = addressRow;
        this.extraRow = extraRow;
        this.previewImage = previewImage;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.thumbnailImage = thumbnailImage;
        this.agreeCheck = agreeCheck;
        this.signaturePanel = signaturePanel;
        this.notesField = notesField;
        this.notesLayout = notesLayout;
        this.headerLayout = headerLayout;
        this.optionsPanel = optionsPanel;
        this.codeField = codeField;
        this.zipField = zipField;
        this.zipLayout = zipLayout;
        this.cityLayout = cityLayout;
        this.cityField = cityField;
        this.stateLayout = stateLayout;
        this.termsCheck = termsCheck;
        this.newsletterCheck = newsletterCheck;
        this.consentLayout = consentLayout;
        this.marketingCheck = marketingCheck;
        this.promoField = promoField;
        this.promoLayout = promoLayout;
        this.mainScroll = mainScroll;
        this.bottomLayout = bottomLayout;
        this.extrasPanel = extrasPanel;
        this.itemList = itemList;
        this.rememberCheck = rememberCheck;
        this.historyList = historyList;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.urgentCheck = urgentCheck;
        this.archiveCheck = archiveCheck;
        this.linkButton = linkButton;
        this.detailScroll = detailScroll;
        this.footerLayout = footerLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
        this.helpButton = helpButton;
        this.extraField = extraField;
        this.extraLayout = extraLayout;
        this.notesExtraField = notesExtraField;
        this.notesExtraLayout = notesExtraLayout;
    }

    /**
     * The three setters are abstract, so how each value is stored and whether it triggers a rebind
     * is decided by the concrete subclass; writing the public fields bypasses that.
     */
    public abstract void setChecked(Boolean checked);

    public abstract void setEditable(Boolean editable);

    public abstract void setFormState(FieldEditViewModel param);

    /**
     * Field declarations follow a different order than the constructor parameters; assignments
     * match by name, so order matters only in the constructor's argument list, which callers must
     * follow exactly.
     */
    public final HorizontalScrollView scrollArea;

    public final SingleImageBaseBinding optionFour;

    public final MaterialTextView subtitleText;

    public final TextInputEditText codeField;

    public final LinearLayout signaturePanel;

    public final ShapeableImageView previewImage;

    public final ShapeableImageView thumbnailImage;

    public final TextInputEditText notesField;

    public final TextInputLayout notesLayout;

    public final ConstraintLayout headerLayout;

    public final MaterialCheckBox newsletterCheck;

    public final TextInputEditText promoField;

    public final MaterialButton helpButton;

    public final MaterialTextView titleText;

    /**
     * A child binding, not a view: its layout has its own variables and rebind cycle, and this
     * base holds the object only.
     */
    public final ItemThumbnailBaseBinding nameRow;

    public final TextInputLayout promoLayout;

    /**
     * mainScroll and detailScroll are two separate NestedScrollView references; the base sets no
     * scroll position on either.
     */
    public final NestedScrollView mainScroll;

    public final NestedScrollView detailScroll;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout consentLayout;

    /**
     * For the Material inputs, text lives on each TextInputEditText while hints and error messages
     * are shown by a TextInputLayout; this base sets neither.
     */
    public final TextInputEditText zipField;

    public final TextInputLayout zipLayout;

    public final LinearLayout footerPanel;

    public final ConstraintLayout cityLayout;

    /**
     * One of eight SingleImageBaseBinding children, optionOne to optionEight, each a separate
     * object; nothing here links or groups them.
     */
    public final SingleImageBaseBinding optionOne;

    public final MaterialButton removeButton;

    /**
     * RecyclerView reference only; no adapter or layout manager is set in this base, so the list
     * shows nothing until one is attached elsewhere.
     */
    public final RecyclerView itemList;

    public final SingleImageBaseBinding optionSix;

    /**
     * Check box reference only; no listener or checked state is applied here, and the base does
     * not wire the checked variable to it.
     */
    public final MaterialCheckBox termsCheck;

    public final MaterialButton deleteButton;

    public final LinearLayout leftPanel;

    public final MaterialCheckBox agreeCheck;

    public final ItemThumbnailBaseBinding addressRow;

    public final MaterialButton editButton;

    public final LinearLayout extrasPanel;

    public final TextInputEditText extraField;

    public final MaterialCheckBox marketingCheck;

    public final ItemThumbnailBaseBinding extraRow;

    public final SingleImageBaseBinding optionTwo;

    public final TextInputLayout notesExtraLayout;

    public final MaterialCheckBox archiveCheck;

    public final MaterialButton resetButton;

    public final SingleImageBaseBinding optionSeven;

    public final MaterialButton confirmButton;

    public final MaterialButton pickButton;

    public final MaterialCheckBox urgentCheck;

    public final TextInputEditText addressField;

    public final MaterialButton addButton;

    public final ConstraintLayout bottomLayout;

    public final TextInputEditText cityField;

    public final MaterialButton linkButton;

    public final TextInputEditText nameField;

    public final SingleImageBaseBinding optionEight;

    public final TextInputEditText notesExtraField;

    public final MaterialCheckBox rememberCheck;

    public final ItemThumbnailBaseBinding emailRow;

    public final MaterialButton submitButton;

    public final TextInputEditText searchField;

    public final TextInputLayout stateLayout;

    public final LinearLayout rightPanel;

    public final TextInputLayout extraLayout;

    public final ConstraintLayout contentLayout;

    public final MaterialButton sendButton;

    public final TextInputLayout searchLayout;

    public final TextInputEditText emailField;

    public final RecyclerView historyList;

    public final ShapeableImageView avatarImage;

    /**
     * LinearLayout panels are plain containers here; child views other than those passed in are
     * not referenced by this binding.
     */
    public final LinearLayout optionsPanel;

    public final TextInputEditText phoneField;

    public final MaterialButton cancelButton;

    public final ItemThumbnailBaseBinding phoneRow;

    public final MaterialButton clearButton;

    public final SingleImageBaseBinding optionThree;

    public final SingleImageBaseBinding optionFive;
}
