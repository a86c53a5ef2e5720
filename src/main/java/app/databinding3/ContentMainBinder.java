/*
 * Holds the views of the obligations filter form so that callers can reach them directly: a date
 * spinner, five auto-complete text fields, five text-input layouts and a constraint layout. All of
 * them are public final fields, each assigned once in the constructor. The class is abstract, so
 * only a subclass can be created.
 */
package app.databinding3;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

/**
 * Binding of the obligations filter form (layout obligations_filter): five picker fields, each in
 * its own input layout, and the due-date spinner. Arguments come in the order the package mapper
 * passes them (fields sorted by name); it observes no local field, so 0 goes to the superclass.
 */
public abstract class ContentMainBinder extends androidx.databinding.ViewDataBinding {
    public final GenericDateSpinner dateSpinner;
    /**
     * The five text fields and the five input layouts below share their name prefixes, for example
     * assignedToText and assignedToLayout.
     */
    public final MaterialAutoCompleteTextView assignedToText;
    public final MaterialAutoCompleteTextView categoryText;
    public final MaterialAutoCompleteTextView priorityText;
    public final MaterialAutoCompleteTextView statusText;
    public final MaterialAutoCompleteTextView taskTypeText;
    /**
     * Kept apart from root, which goes only to the superclass.
     */
    public final ShellConstraintLayout primaryView;
    public final TextInputLayout assignedToLayout;
    public final TextInputLayout categoryLayout;
    public final TextInputLayout priorityLayout;
    public final TextInputLayout statusLayout;
    public final TextInputLayout taskTypeLayout;

    public ContentMainBinder(androidx.databinding.DataBindingComponent component, View root,
                             GenericDateSpinner dateSpinner, MaterialAutoCompleteTextView assignedToText,
                             MaterialAutoCompleteTextView categoryText, MaterialAutoCompleteTextView priorityText,
                             MaterialAutoCompleteTextView statusText, MaterialAutoCompleteTextView taskTypeText,
                             ShellConstraintLayout primaryView, TextInputLayout assignedToLayout,
                             TextInputLayout categoryLayout, TextInputLayout priorityLayout,
                             TextInputLayout statusLayout, TextInputLayout taskTypeLayout) {
        // Must come first in a Java constructor, so the superclass receives the component and root
        // before any field is assigned.
        super(component, root, 0);
        // The fields are final, so each one can be set only here, and a null argument is stored as
        // it is, with no check.
        this.dateSpinner = dateSpinner;
        this.assignedToText = assignedToText;
        this.categoryText = categoryText;
        this.priorityText = priorityText;
        this.statusText = statusText;
        this.taskTypeText = taskTypeText;
        this.primaryView = primaryView;
        this.assignedToLayout = assignedToLayout;
        this.categoryLayout = categoryLayout;
        this.priorityLayout = priorityLayout;
        this.statusLayout = statusLayout;
        this.taskTypeLayout = taskTypeLayout;
    }
}
