/*
 * Finds and holds the nine views of the signed-status layout. inflate creates the layout without
 * attaching it, adds it to the parent only when asked and a parent exists, then hands the root to
 * bind. bind looks up each id under the root in a fixed order, and the private constructor casts
 * the found views by position. A missing view stops the binding with an exception that names the
 * id, so no field of a built binding is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

/**
 * Binding of the signed-status sheet, layout zssdk_signed_status (SignedStatusFragment): the
 * status title, the in-person/manual-sign message with its option button, and the pending
 * documents list with its progress and empty message.
 */
public final class SignedStatusBinding {
    /**
     * Typed as View, so the layout's root may be any view type.
     */
    private final View root;
    public final MaterialTextView signSdkSignedDocStatusTitle;
    public final LinearLayout signSdkSignedDocStatusInPersonLayout;
    public final MaterialTextView signSdkSignedDocStatusInPersonMessage;
    public final MaterialButton signSdkSignedDocStatusOptionBtn;
    public final FrameLayout signSdkSignedStatusFrameLayout;
    public final LinearLayout signSdkSignedDocPagerLayout;
    public final RecyclerView signSdkSignedDocRecyclerView;
    public final ProgressBar signSdkSignedStatusDocProgress;
    public final MaterialTextView signSdkSignedStatusDocMessage;

    /**
     * The views array must follow the id order in bind: slot 0 is the title and slot 8 is the
     * document message. A view of another type at a slot throws ClassCastException here.
     */
    private SignedStatusBinding(View root, View[] views) {
        this.root = root;
        this.signSdkSignedDocStatusTitle = (MaterialTextView) views[0];
        this.signSdkSignedDocStatusInPersonLayout = (LinearLayout) views[1];
        this.signSdkSignedDocStatusInPersonMessage = (MaterialTextView) views[2];
        this.signSdkSignedDocStatusOptionBtn = (MaterialButton) views[3];
        this.signSdkSignedStatusFrameLayout = (FrameLayout) views[4];
        this.signSdkSignedDocPagerLayout = (LinearLayout) views[5];
        this.signSdkSignedDocRecyclerView = (RecyclerView) views[6];
        this.signSdkSignedStatusDocProgress = (ProgressBar) views[7];
        this.signSdkSignedStatusDocMessage = (MaterialTextView) views[8];
    }

    public View getRoot() {
        return root;
    }

    public static SignedStatusBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the returned view is the layout root itself.
        // Attaching through inflate would return the parent instead.
        View root = inflater.inflate(R.layout.zssdk_signed_status, parent, false);
        // If attachToParent is true but parent is null, the root is left unattached and no error
        // is raised.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignedStatusBinding bind(View root) {
        // This array's order decides the slot each view lands in, and the constructor's casts
        // depend on it.
        int[] ids = {
                R.id.sign_sdk_signed_doc_status_title, R.id.sign_sdk_signed_doc_status_in_person_layout,
                R.id.sign_sdk_signed_doc_status_in_person_message, R.id.sign_sdk_signed_doc_status_option_btn,
                R.id.sign_sdk_signed_status_frame_layout, R.id.sign_sdk_signed_doc_pager_layout,
                R.id.sign_sdk_signed_doc_recycler_view, R.id.sign_sdk_signed_status_doc_progress,
                R.id.sign_sdk_signed_status_doc_message
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id. For example, a layout without the progress bar
                // fails at index 7 before the message view is checked.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new SignedStatusBinding(root, views);
    }
}
