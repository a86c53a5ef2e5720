/*
 * Bundles the upload sheet's views into one object: the action buttons, the cards for choosing and
 * showing a file, the three source options, and the file and limit texts. It does no lookup or
 * inflation itself. The constructor stores thirteen references in the order given, so callers must
 * pass them in exactly that order. Several parameters share a type: three LinearLayouts, three
 * MaterialTextViews, two cards and two buttons. A swapped argument therefore still compiles and
 * only misbehaves at run time.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the print-and-sign upload sheet (layout upload_document) that ActionFragment uses;
 * the fragment finds them itself and hands them in.
 */
public final class UploadDocumentBinding {
    /**
     * A public field with no getRoot method, so callers read root directly.
     */
    public final CoordinatorLayout root;
    public final MaterialButton submitButton;
    public final MaterialButton closeButton;
    public final MaterialCardView chooseFileCard;
    public final MaterialCardView selectedFileCard;
    public final ShapeableImageView removeFileIcon;
    public final LinearLayout deviceOption;
    public final MaterialTextView selectedFileSizeText;
    public final MaterialTextView selectedFileNameText;
    public final LinearLayout galleryOption;
    public final LinearLayout scanOption;
    public final ConstraintLayout uploadOptionsLayout;
    public final MaterialTextView uploadLimitText;

    /**
     * The size text comes before the name text, and both are MaterialTextView. Passing them the
     * other way round compiles and puts the size and name into each other's fields.
     */
    public UploadDocumentBinding(CoordinatorLayout root, MaterialButton submitButton, MaterialButton closeButton,
                                 MaterialCardView chooseFileCard, MaterialCardView selectedFileCard,
                                 ShapeableImageView removeFileIcon, LinearLayout deviceOption,
                                 MaterialTextView selectedFileSizeText, MaterialTextView selectedFileNameText,
                                 LinearLayout galleryOption, LinearLayout scanOption,
                                 ConstraintLayout uploadOptionsLayout, MaterialTextView uploadLimitText) {
        this.root = root;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.chooseFileCard = chooseFileCard;
        this.selectedFileCard = selectedFileCard;
        this.removeFileIcon = removeFileIcon;
        this.deviceOption = deviceOption;
        this.selectedFileSizeText = selectedFileSizeText;
        this.selectedFileNameText = selectedFileNameText;
        this.galleryOption = galleryOption;
        this.scanOption = scanOption;
        this.uploadOptionsLayout = uploadOptionsLayout;
        this.uploadLimitText = uploadLimitText;
    }
}
