/*
 * Shared base for the profile-style data bindings: it keeps nine views as public final fields and
 * passes DEFAULT_FLAG to ViewDataBinding as the count of observed fields. The subclasses in this
 * package map the layout, choose which mapped slot feeds each constructor argument, and supply the
 * ViewDataBinding overrides. This class holds no variables and no binding logic of its own.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final ShapeableImageView avatarImage;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout headerLayout;
    public final MaterialTextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout actionLayout;
    public final RecyclerView itemList;
    public final MaterialTextView emptyText;

    public BaseProfileBinding(DataBindingComponent dataBindingComponent, View view, ShapeableImageView avatarImage, MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout headerLayout, MaterialTextView titleText, ConstraintLayout contentLayout, ConstraintLayout actionLayout, RecyclerView itemList, MaterialTextView emptyText) {
        // DEFAULT_FLAG is already 0 here, because the static block runs when the class
        // initializes, before any instance is built.
        super(dataBindingComponent, view, DEFAULT_FLAG);
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
