/*
 * Looks up every view of the sign editor screen once, when inflate creates the layout, and keeps
 * each as a public final field for the editor screen. The two included layouts, the recipient card
 * and the item card, get small nested holders that search only inside their own root. That way an
 * id repeated elsewhere in the layout cannot be confused with theirs. Every lookup uses
 * findViewById with no presence check, so an id missing from the layout leaves its field null
 * rather than failing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.zoho.sign.sdk.R;

/**
 * Views of the sign editor screen (zssdk_activity_editor): toolbar, recipient switcher, page pager with
 * its page hint, loading progress, field-type list and the bottom action buttons.
 */
public final class EditorBinding {
    /** The included recipient card of the recipient switcher. */
    public static final class RecipientCard {
        /**
         * The include's root, cast to ConstraintLayout; the cast fails if the included layout's
         * root is another type.
         */
        public final ConstraintLayout root;

        public final LinearLayout secondLineContainer;

        public final TextView subtitleText;

        public final ImageView avatarImage;

        RecipientCard(View root) {
            this.root = (ConstraintLayout) root;
            // Searched from the card's root, so only views inside the include are found.
            this.secondLineContainer = root.findViewById(R.id.second_line_container);
            this.subtitleText = root.findViewById(R.id.subtitle_text);
            this.avatarImage = root.findViewById(R.id.avatar_image);
        }
    }

    /** The included item card that holds the recipient switcher's card. */
    public static final class ItemCardLayout {
        public final FrameLayout root;

        public final MaterialCardView cardView;

        ItemCardLayout(View root) {
            // Cast to FrameLayout, which the include's root must be.
            this.root = (FrameLayout) root;
            this.cardView = root.findViewById(R.id.card_view);
        }
    }
    /**
     * The layout's root, which getRoot returns.
     */
    public final CoordinatorLayout editorRootLayout;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar editorToolBar;
    public final MaterialButton editorActionButton;
    public final ConstraintLayout topBar;
    public final LinearLayout subStatusLayout;
    public final ConstraintLayout recipientDropDownContainer;
    public final ConstraintLayout signerLayout;
    public final ConstraintLayout recipientRow;
    public final RecipientCard recipientCard;
    public final ImageView recipientDropDownImage;
    public final ItemCardLayout itemCardLayout;
    public final TextView hostedActionText;
    public final ConstraintLayout editorContainer;
    public final ViewPager editorViewPager;
    public final MaterialCardView pageHint;
    public final TextView pageCounter;
    public final LinearLayout editorProgressLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ProgressBar editorProgressBar;
    public final TextView percentText;
    public final FragmentContainerView fragmentContainerView;
    public final FrameLayout editorBottomFrame;
    public final ConstraintLayout bottomPanel;
    public final LinearLayout editorFieldsLayout;
    public final RecyclerView fieldsRecyclerView;
    public final View editorImageFrameDividerLine;
    public final LinearLayout editorBottomLayout;
    public final MaterialButton editorStartSignBtn;
    public final MaterialButton sendOrFinishBtn;
    public final MaterialButton doneButton;
    public final MaterialButton primaryActionButton;
    public final MaterialButton actionButton;
    public final MaterialButton saveButton;
    public final MaterialButton finishDraftBtn;

    private EditorBinding(CoordinatorLayout root) {
        // The root is stored first, and every other field is a lookup from this same root.
        this.editorRootLayout = root;
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.editorToolBar = root.findViewById(R.id.editor_tool_bar);
        this.editorActionButton = root.findViewById(R.id.editor_action_button);
        this.topBar = root.findViewById(R.id.top_bar);
        this.subStatusLayout = root.findViewById(R.id.sub_status_layout);
        this.recipientDropDownContainer = root.findViewById(R.id.recipient_drop_down_container);
        this.signerLayout = root.findViewById(R.id.signer_layout);
        this.recipientRow = root.findViewById(R.id.recipient_row);
        // The include is found by its own id in the outer layout, then its children are resolved
        // inside it; if that id is absent, the nested constructor receives null and its first
        // child lookup throws.
        this.recipientCard = new RecipientCard(root.findViewById(R.id.recipient_card));
        this.recipientDropDownImage = root.findViewById(R.id.recipient_drop_down_image);
        // The same two-step lookup is used for the item card include.
        this.itemCardLayout = new ItemCardLayout(root.findViewById(R.id.item_card_layout));
        this.hostedActionText = root.findViewById(R.id.hosted_action_text);
        this.editorContainer = root.findViewById(R.id.editor_container);
        this.editorViewPager = root.findViewById(R.id.editor_view_pager);
        this.pageHint = root.findViewById(R.id.page_hint);
        this.pageCounter = root.findViewById(R.id.page_counter);
        // Two progress pairs are looked up: progressBar with progressText, and editorProgressBar
        // with percentText.
        this.editorProgressLayout = root.findViewById(R.id.editor_progress_layout);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressText = root.findViewById(R.id.progress_text);
        this.editorProgressBar = root.findViewById(R.id.editor_progress_bar);
        this.percentText = root.findViewById(R.id.percent_text);
        this.fragmentContainerView = root.findViewById(R.id.fragment_container_view);
        this.editorBottomFrame = root.findViewById(R.id.editor_bottom_frame);
        this.bottomPanel = root.findViewById(R.id.bottom_panel);
        this.editorFieldsLayout = root.findViewById(R.id.editor_fields_layout);
        this.fieldsRecyclerView = root.findViewById(R.id.fields_recycler_view);
        this.editorImageFrameDividerLine = root.findViewById(R.id.editor_image_frame_divider_line);
        this.editorBottomLayout = root.findViewById(R.id.editor_bottom_layout);
        this.editorStartSignBtn = root.findViewById(R.id.editor_start_sign_btn);
        this.sendOrFinishBtn = root.findViewById(R.id.send_or_finish_btn);
        this.doneButton = root.findViewById(R.id.done_button);
        this.primaryActionButton = root.findViewById(R.id.primary_action_button);
        this.actionButton = root.findViewById(R.id.action_button);
        this.saveButton = root.findViewById(R.id.save_button);
        this.finishDraftBtn = root.findViewById(R.id.finish_draft_btn);
    }

    /**
     * Returns the inflated root, under which all the fields sit.
     */
    public CoordinatorLayout getRoot() {
        return editorRootLayout;
    }

    public static EditorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container and the view is not attached; the caller must place it.
        return new EditorBinding((CoordinatorLayout) inflater.inflate(R.layout.zssdk_activity_editor, null, false));
    }
}
