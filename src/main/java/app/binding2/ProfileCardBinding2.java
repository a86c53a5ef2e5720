/*
 * Binds a layout whose root is a ConstraintLayout with required child views: a card, text views,
 * image views, LinearLayouts, a progress bar, a frame and a Group. inflate inflates without
 * attaching and looks each child up in a fixed order inside a labelled block. It returns a binding
 * only when every lookup succeeded. The first failing lookup records its id and breaks out to one
 * throw that names that id's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding2 {
    public final ShapeableImageView avatar;
    /**
     * Set from the cast root in inflate.
     */
    public final ConstraintLayout container;
    public final ShapeableImageView badge;
    public final MaterialTextView detail;
    public final LinearLayout footer;
    public final FrameLayout frame;
    public final MaterialTextView label;
    public final LinearLayout body;
    public final LinearLayout extra;
    public final LinearLayout content;
    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than containing them.
     */
    public final Group group;
    public final MaterialCardView card;
    public final ShapeableImageView icon;
    public final MaterialTextView title;
    public final ProgressBar progress;
    public final MaterialTextView subtitle;
    public final MaterialTextView value;
    /**
     * When built by inflate this is the same object as container, since both come from the cast
     * root.
     */
    public final ConstraintLayout rootView;

    /**
     * Stores each argument in its field with no checks, so only inflate guarantees non-null views.
     */
    public ProfileCardBinding2(ConstraintLayout rootView, Group group,
                               MaterialCardView card, ShapeableImageView avatar, MaterialTextView title, ConstraintLayout container,
                               LinearLayout content, ShapeableImageView icon, ProgressBar progress, MaterialTextView subtitle,
                               LinearLayout extra, MaterialTextView label, MaterialTextView value, MaterialTextView detail,
                               ShapeableImageView badge, LinearLayout footer, LinearLayout body, FrameLayout frame
    ) {
        this.rootView = rootView;
        this.group = group;
        this.card = card;
        this.avatar = avatar;
        this.title = title;
        this.container = container;
        this.content = content;
        this.icon = icon;
        this.progress = progress;
        this.subtitle = subtitle;
        this.extra = extra;
        this.label = label;
        this.value = value;
        this.detail = detail;
        this.badge = badge;
        this.footer = footer;
        this.body = body;
        this.frame = frame;
    }

    /**
     * Returns the root view cast in inflate.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters; the new view is not added to it.
        View rootView = inflater.inflate(2131558781, parent, false);

        // id is set just before each break, so at the throw it holds the id of the first view that
        // was not found.
        int id;
        // A break skips the return and reaches the single throw; the block can't complete normally
        // because it ends in a return.
        missingId:
        {
            // Lookups search the root's descendants; for example if avatar is absent, the group,
            // tag and card checks pass, id becomes the avatar id and the message names that
            // resource.
            Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group);
            if (group == null) {
                id = R.id.group;
                break missingId;
            }

            if (ViewBindings.findChildViewById(rootView, R.id.tag) == null) {
                id = R.id.tag;
                break missingId;
            }

            // Some ids are numeric literals rather than R constants; they are looked up and
            // reported in the same way.
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131364316);
            if (card == null) {
                id = 2131364316;
                break missingId;
            }

            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                id = R.id.avatar;
                break missingId;
            }

            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131364333);
            if (title == null) {
                id = 2131364333;
                break missingId;
            }

            // The root itself is the container, so it needs no lookup; a root of another type
            // fails this cast with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                id = R.id.content;
                break missingId;
            }

            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131364349);
            if (icon == null) {
                id = 2131364349;
                break missingId;
            }

            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                id = R.id.progress;
                break missingId;
            }

            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout == null) {
                id = R.id.layout;
                break missingId;
            }

            MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                id = R.id.subtitle;
                break missingId;
            }

            LinearLayout extra = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.extra);
            if (extra == null) {
                id = R.id.extra;
                break missingId;
            }

            MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.label);
            if (label == null) {
                id = R.id.label;
                break missingId;
            }

            LinearLayout valueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.value_layout);
            if (valueLayout == null) {
                id = R.id.value_layout;
                break missingId;
            }

            MaterialTextView value = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131364360);
            if (value == null) {
                id = 2131364360;
                break missingId;
            }

            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout2);
            if (layout2 == null) {
                id = R.id.layout2;
                break missingId;
            }

            MaterialTextView detail = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131364362);
            if (detail == null) {
                id = 2131364362;
                break missingId;
            }

            ShapeableImageView badge = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.badge);
            if (badge == null) {
                id = R.id.badge;
                break missingId;
            }

            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364365);
            if (footer == null) {
                id = 2131364365;
                break missingId;
            }

            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.body);
            if (body == null) {
                id = R.id.body;
                break missingId;
            }

            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
            if (frame == null) {
                id = R.id.frame;
                break missingId;
            }

            // Reached only when every lookup above returned a view, so every field of the result
            // is non-null.
            return new ProfileCardBinding2(container, group, card, avatar,
                    title, container,
                    content, icon, progress, subtitle,
                    extra, label, value, detail,
                    badge, footer, body, frame);
        }

        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
