/*
 * Maps Android layout resource ids and view tags to the binding objects for those layouts, so data
 * binding can attach a typed binding to an inflated view. A static SparseIntArray turns each
 * R.layout id into a small local number from 1 to 50. getDataBinder switches on that number, then
 * on the root view's tag string, to pick the binding class. getLayoutId goes the other way, from a
 * tag string back to an R.layout id, through a HashMap in a holder class that is built on first
 * use. All tables are filled in static initialisers and only read by the methods here.
 */
package com.zoho.sign.sdk;

import app.binding2.ItemSignSdkJalroTecBinding;
import app.binding2.SignSdkEditorFiledWidgetLayoutBinding;
import app.binding2.ItemSignSdkRecipientBinding;
import app.binding2.SignSdkEditorRecipientLayoutItemBinding;
import app.binding2.BottomSheetRecipientValidationBinding;
import app.binding2.SignSdkFieldsCountListItemLayoutBinding;
import app.binding2.ItemThumbnailBinding;
import app.binding2.ProfileFormBinding;
import app.binding2.ZoomLayoutBinding;
import app.binding2.MultiFieldBinding;
import app.binding2.ChipsBinding;
import app.binding2.ItemDetailBinding;
import app.binding2.ItemIconBinding;
import app.binding2.ItemIconTitleBinding;
import app.binding2.ItemButtonBinding;
import app.binding2.ContentBindingImpl;
import app.binding2.ActionItemBindingImpl;
import app.binding2.ToolbarBinding;
import app.binding2.EditableCardBindingImpl;
import app.binding2.SearchFieldBindingImpl;
import app.binding2.ContentPanelBinding;
import app.binding2.ImageFieldBindingImpl;
import app.binding2.InputFieldBinding;
import app.binding2.HeaderBindingImpl;
import app.binding2.CreatorSettingsBinding;
import app.binding2.HintTextBinding;
import app.binding2.CreatorSettingsFullBinding;
import app.binding2.ImageCardBinding;
import app.binding2.OnboardingBinding;
import app.binding2.DualTextBinding;
import app.binding2.FormBinding;
import app.binding2.DetailBinding;
import app.binding2.ProfileHeaderBinding;
import app.binding2.ProfileBinding;
import app.binding2.ProfileCardBinding;
import app.binding2.SignJalroTecBinding;
import app.binding2.SignItemBinding;
import app.binding2.ValidationFormBinding;
import app.binding2.CardStrokeBindingAlt;
import app.binding2.TextPairBindingImpl;
import app.binding2.ProfileWizardBindingImpl;
import app.binding2.CardStrokeBindingImpl;
import app.binding2.DateRangeDialogBinding;
import app.binding2.ImageButtonBindingImpl;
import app.binding2.ConstraintItemBinding;
import app.binding2.SettingsPanelBinding;
import app.binding2.GroupPanelBinding;
import app.binding2.GridItemBinding;
import app.binding2.InfoPanelItemBinding;
import app.binding2.BottomSheetRecipientActionTypeBinding;
import app.binding2.ItemSignSdkCountryCodeBinding;
import app.binding2.SignSdkEditTextAlertDialogLayoutBinding;
import app.binding2.BottomSheetRecipientDeliveryLinkViaBinding;
import app.binding2.ProgressItemBinding;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.views.DrawingView;
import com.zoho.sign.sdk.views.ZSSDKZoomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer comes from static tables, so an instance holds no state of its own and any two
 * instances answer every query the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and rise by one per layout, up to 50, and 0 is never one of them.
   * This matters because SparseIntArray.get returns 0 for a missing key, so getDataBinder can read
   * 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYCREATOR = 1;

  private static final int LAYOUT_ACTIVITYSIGNSDKPDFVIEWER = 2;

  private static final int LAYOUT_ACTIVITYSIGNSDKSECRETKEYVERIFICATION = 3;

  private static final int LAYOUT_ACTIVITYZSSDKATTACHMENT = 4;

  private static final int LAYOUT_ACTIVITYZSSDKFIELDSEDIT = 5;

  private static final int LAYOUT_BOTTOMSHEETCREDENTIALUPDATECHOOSER = 6;

  private static final int LAYOUT_BOTTOMSHEETDATEPICKER = 7;

  private static final int LAYOUT_BOTTOMSHEETRECIPIENTACTIONTYPE = 8;

  private static final int LAYOUT_BOTTOMSHEETRECIPIENTDELIVERYLINKVIA = 9;

  private static final int LAYOUT_BOTTOMSHEETRECIPIENTVALIDATION = 10;

  private static final int LAYOUT_BOTTOMSHEETSIGNSDKADDRECIPIENTLAYOUT = 11;

  private static final int LAYOUT_BOTTOMSHEETSIGNSDKEMAILDOCUMENT = 12;

  private static final int LAYOUT_CREATORADDITIONALDETAILSITEM = 13;

  private static final int LAYOUT_FIELDSIGNSDKPROFILEIMAGELABLE = 14;

  private static final int LAYOUT_FRAGMENTSIGNSDKNOENTRYPAGE = 15;

  private static final int LAYOUT_FRAGMENTSIGNSDKUPLOADSIGNEDDOCUMENT = 16;

  private static final int LAYOUT_FRAGMENTZSSDKDRAWINGPAD = 17;

  private static final int LAYOUT_FRAGMENTZSSDKOTPFRAGMENT = 18;

  private static final int LAYOUT_FRAGMENTZSSDKSIGNING = 19;

  private static final int LAYOUT_ITEMSIGNSDKACTION = 20;

  private static final int LAYOUT_ITEMSIGNSDKATTACHMENT = 21;

  private static final int LAYOUT_ITEMSIGNSDKCONTACT = 22;

  private static final int LAYOUT_ITEMSIGNSDKCOUNTRYCODE = 23;

  private static final int LAYOUT_ITEMSIGNSDKDRAWINGPAD = 24;

  private static final int LAYOUT_ITEMSIGNSDKRECIPIENT = 25;

  private static final int LAYOUT_LAYOUTEDITFIELDSVALIDATIONITEM = 26;

  private static final int LAYOUT_LAYOUTIMAGEWITHLABEL = 27;

  private static final int LAYOUT_LAYOUTIMAGEWITHLABELFORPROFILEWIZARD = 28;

  private static final int LAYOUT_LAYOUTSIGNSDKCOUNTRYCODEEMPTYVIEW = 29;

  private static final int LAYOUT_LAYOUTSIGNSDKDRAWINGPADCOLORCIRCLE = 30;

  private static final int LAYOUT_LAYOUTSIGNSDKDROPDOWNLISTITEM = 31;

  private static final int LAYOUT_LAYOUTSIGNSDKFONTPICKER = 32;

  private static final int LAYOUT_LAYOUTSIGNSDKPENDINGDOCITEM = 33;

  private static final int LAYOUT_LAYOUTSIGNSDKRADIOBUTTONLISTITEM = 34;

  private static final int LAYOUT_LAYOUTZSSDKAUTHENTICATIONLISTITEMSELECTION = 35;

  private static final int LAYOUT_LAYOUTZSSDKCOLORCIRCLE = 36;

  private static final int LAYOUT_LAYOUTZSSDKLISTITEMDROPDOWNSELECTION = 37;

  private static final int LAYOUT_LAYOUTZSSDKPROGRESSDIALOG = 38;

  private static final int LAYOUT_LAYOUTZSSDKTOOLBAR = 39;

  private static final int LAYOUT_LISTITEMSIGNUSER = 40;

  private static final int LAYOUT_SIGNSDKDOCUMENTFORWARDALERTLAYOUT = 41;

  private static final int LAYOUT_SIGNSDKEDITTEXTALERTDIALOGLAYOUT = 42;

  private static final int LAYOUT_SIGNSDKEDITORFILEDWIDGETLAYOUT = 43;

  private static final int LAYOUT_SIGNSDKEDITORRECIPIENTLAYOUTITEM = 44;

  private static final int LAYOUT_SIGNSDKFIELDSCOUNTLISTITEMLAYOUT = 45;

  private static final int LAYOUT_SIGNSDKPDFIMAGEDISPLAYLAYOUT = 46;

  private static final int LAYOUT_SIGNSDKRECIPIENTLAYOUTITEM = 47;

  private static final int LAYOUT_SIGNSDKSPINNERLAYOUT = 48;

  private static final int LAYOUT_SIGNSDKTOOLBARLAYOUT = 49;

  private static final int LAYOUT_ZSSDKEDITORPOPUPDIALOGLAYOUT = 50;

  /**
   * Keyed by R.layout id, with the local number above as the value, and sized for the 50 entries
   * put below. The field is final, but that only fixes the reference, so a put from elsewhere
   * would still change which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each R.layout id appears once. If two puts shared a key, the later one would replace the
    // earlier local number and the case for the first would never be reached. For example,
    // R.layout.activity_creator maps to 1, which selects case LAYOUT_ACTIVITYCREATOR below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creator, LAYOUT_ACTIVITYCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_pdf_viewer, LAYOUT_ACTIVITYSIGNSDKPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_secret_key_verification, LAYOUT_ACTIVITYSIGNSDKSECRETKEYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zs_sdk_attachment, LAYOUT_ACTIVITYZSSDKATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zs_sdk_fields_edit, LAYOUT_ACTIVITYZSSDKFIELDSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_credential_update_chooser, LAYOUT_BOTTOMSHEETCREDENTIALUPDATECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_date_picker, LAYOUT_BOTTOMSHEETDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recipient_action_type, LAYOUT_BOTTOMSHEETRECIPIENTACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recipient_delivery_link_via, LAYOUT_BOTTOMSHEETRECIPIENTDELIVERYLINKVIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recipient_validation, LAYOUT_BOTTOMSHEETRECIPIENTVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sign_sdk_add_recipient_layout, LAYOUT_BOTTOMSHEETSIGNSDKADDRECIPIENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sign_sdk_email_document, LAYOUT_BOTTOMSHEETSIGNSDKEMAILDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_additional_details_item, LAYOUT_CREATORADDITIONALDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_sign_sdk_profile_image_lable, LAYOUT_FIELDSIGNSDKPROFILEIMAGELABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_no_entry_page, LAYOUT_FRAGMENTSIGNSDKNOENTRYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_upload_signed_document, LAYOUT_FRAGMENTSIGNSDKUPLOADSIGNEDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_drawing_pad, LAYOUT_FRAGMENTZSSDKDRAWINGPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_otp_fragment, LAYOUT_FRAGMENTZSSDKOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_signing, LAYOUT_FRAGMENTZSSDKSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_action, LAYOUT_ITEMSIGNSDKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_attachment, LAYOUT_ITEMSIGNSDKATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_contact, LAYOUT_ITEMSIGNSDKCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_country_code, LAYOUT_ITEMSIGNSDKCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_drawing_pad, LAYOUT_ITEMSIGNSDKDRAWINGPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_recipient, LAYOUT_ITEMSIGNSDKRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_fields_validation_item, LAYOUT_LAYOUTEDITFIELDSVALIDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_with_label, LAYOUT_LAYOUTIMAGEWITHLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_with_label_for_profile_wizard, LAYOUT_LAYOUTIMAGEWITHLABELFORPROFILEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_country_code_empty_view, LAYOUT_LAYOUTSIGNSDKCOUNTRYCODEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_drawing_pad_color_circle, LAYOUT_LAYOUTSIGNSDKDRAWINGPADCOLORCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_drop_down_list_item, LAYOUT_LAYOUTSIGNSDKDROPDOWNLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_font_picker, LAYOUT_LAYOUTSIGNSDKFONTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_pending_doc_item, LAYOUT_LAYOUTSIGNSDKPENDINGDOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_radio_button_list_item, LAYOUT_LAYOUTSIGNSDKRADIOBUTTONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_authentication_list_item_selection, LAYOUT_LAYOUTZSSDKAUTHENTICATIONLISTITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_color_circle, LAYOUT_LAYOUTZSSDKCOLORCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_list_item_drop_down_selection, LAYOUT_LAYOUTZSSDKLISTITEMDROPDOWNSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_progress_dialog, LAYOUT_LAYOUTZSSDKPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_toolbar, LAYOUT_LAYOUTZSSDKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sign_user, LAYOUT_LISTITEMSIGNUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_document_forward_alert_layout, LAYOUT_SIGNSDKDOCUMENTFORWARDALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_edit_text_alert_dialog_layout, LAYOUT_SIGNSDKEDITTEXTALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_editor_filed_widget_layout, LAYOUT_SIGNSDKEDITORFILEDWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_editor_recipient_layout_item, LAYOUT_SIGNSDKEDITORRECIPIENTLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_fields_count_list_item_layout, LAYOUT_SIGNSDKFIELDSCOUNTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_pdf_image_display_layout, LAYOUT_SIGNSDKPDFIMAGEDISPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_recipient_layout_item, LAYOUT_SIGNSDKRECIPIENTLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_spinner_layout, LAYOUT_SIGNSDKSPINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_toolbar_layout, LAYOUT_SIGNSDKTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zs_sdk_editor_popup_dialog_layout, LAYOUT_ZSSDKEDITORPOPUPDIALOGLAYOUT);
  }

  /**
   * Builds the binding for a single root view in three steps. It translates layoutId to a local
   * number, then requires a tag on the view, then compares the tag with the exact strings known
   * for that layout and constructs the matching binding. A layout id from outside the table gives
   * null rather than an exception.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id never put into the table gives 0 here, so, for example, an R.layout id of another
    // module falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts are the only ones whose tag is read, so views of other layouts may carry no
    // tag at all without any error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any of its variants, so
      // this is a hard failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case ends in either a return or a throw, so no case falls through into the next one;
      // a new case must keep that shape.
      switch(localizedLayoutId) {
        // Tag strings name the resource folder, the layout and a trailing index, so the folder the
        // system inflated from decides which binding class is built.
        case  LAYOUT_ACTIVITYCREATOR: {
          // The sw600dp qualifier selects devices whose smallest width is at least 600dp, and its
          // tag yields CreatorSettingsBinding. The three comparisons are exact string equality, so
          // their order does not change the result.
          if ("layout-sw600dp/activity_creator_0".equals(tag)) {
            // Like every case here, the binding receives the caller's component and the tagged
            // root view, passed on unchanged.
            return new CreatorSettingsBinding(component, view);
          }
          // The same width in landscape has its own tag and gives CreatorSettingsFullBinding, a
          // different class from the portrait sw600dp variant.
          if ("layout-sw600dp-land/activity_creator_0".equals(tag)) {
            return new CreatorSettingsFullBinding(component, view);
          }
          // The default folder's tag gives ContentBindingImpl, so activity_creator can produce any
          // of three classes depending on device configuration.
          if ("layout/activity_creator_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          // Reached when the view belongs to activity_creator but its tag matches none of the
          // three variants, for example a tag of "layout-land/activity_creator_0". The message
          // includes the received tag so the mismatched layout can be found.
          throw new IllegalArgumentException("The tag for activity_creator is invalid. Received: " + tag);
        }
        // Layouts with one variant accept only their default-folder tag. Any other tag throws,
        // even a valid tag that belongs to a different layout.
        case  LAYOUT_ACTIVITYSIGNSDKPDFVIEWER: {
          if ("layout/activity_sign_sdk_pdf_viewer_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_sdk_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNSDKSECRETKEYVERIFICATION: {
          if ("layout/activity_sign_sdk_secret_key_verification_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_sdk_secret_key_verification is invalid. Received: " + tag);
        }
        // This layout has three folder variants, each with its own class. The sw600dp tag gives
        // ProfileBinding, the default folder gives ProfileHeaderBinding and sw600dp-land gives
        // ProfileCardBinding, so callers get one of three types depending on the device.
        case  LAYOUT_ACTIVITYZSSDKATTACHMENT: {
          if ("layout-sw600dp/activity_zs_sdk_attachment_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          if ("layout/activity_zs_sdk_attachment_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          if ("layout-sw600dp-land/activity_zs_sdk_attachment_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zs_sdk_attachment is invalid. Received: " + tag);
        }
        // The index suffix _0 must match exactly. A tag of "layout/activity_zs_sdk_fields_edit_1"
        // would reach the throw below even though the layout is known.
        case  LAYOUT_ACTIVITYZSSDKFIELDSEDIT: {
          if ("layout/activity_zs_sdk_fields_edit_0".equals(tag)) {
            return new ValidationFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zs_sdk_fields_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREDENTIALUPDATECHOOSER: {
          if ("layout/bottom_sheet_credential_update_chooser_0".equals(tag)) {
            return new ProfileWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_credential_update_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDATEPICKER: {
          if ("layout/bottom_sheet_date_picker_0".equals(tag)) {
            return new DateRangeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRECIPIENTACTIONTYPE: {
          if ("layout/bottom_sheet_recipient_action_type_0".equals(tag)) {
            return new BottomSheetRecipientActionTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_recipient_action_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRECIPIENTDELIVERYLINKVIA: {
          if ("layout/bottom_sheet_recipient_delivery_link_via_0".equals(tag)) {
            return new BottomSheetRecipientDeliveryLinkViaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_recipient_delivery_link_via is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRECIPIENTVALIDATION: {
          if ("layout/bottom_sheet_recipient_validation_0".equals(tag)) {
            return new BottomSheetRecipientValidationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_recipient_validation is invalid. Received: " + tag);
        }
        // The class name does not follow the layout name here (ProfileFormBinding for the
        // add-recipient sheet), so this switch is the place to look up which class a layout
        // produces.
        case  LAYOUT_BOTTOMSHEETSIGNSDKADDRECIPIENTLAYOUT: {
          if ("layout/bottom_sheet_sign_sdk_add_recipient_layout_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sign_sdk_add_recipient_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSIGNSDKEMAILDOCUMENT: {
          if ("layout/bottom_sheet_sign_sdk_email_document_0".equals(tag)) {
            return new ChipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sign_sdk_email_document is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORADDITIONALDETAILSITEM: {
          if ("layout/creator_additional_details_item_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_additional_details_item is invalid. Received: " + tag);
        }
        // The layout name is used as it stands in both the R.layout reference and the tag string,
        // and the two must stay spelled the same for the tag check to pass.
        case  LAYOUT_FIELDSIGNSDKPROFILEIMAGELABLE: {
          if ("layout/field_sign_sdk_profile_image_lable_0".equals(tag)) {
            return new HintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for field_sign_sdk_profile_image_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNSDKNOENTRYPAGE: {
          if ("layout/fragment_sign_sdk_no_entry_page_0".equals(tag)) {
            return new DualTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_sdk_no_entry_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNSDKUPLOADSIGNEDDOCUMENT: {
          if ("layout/fragment_sign_sdk_upload_signed_document_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_sdk_upload_signed_document is invalid. Received: " + tag);
        }
        // The drawing pad fragment yields SignJalroTecBinding. Its constructor is called directly,
        // unlike the drawing pad item case further down.
        case  LAYOUT_FRAGMENTZSSDKDRAWINGPAD: {
          if ("layout/fragment_zs_sdk_drawing_pad_0".equals(tag)) {
            return new SignJalroTecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zs_sdk_drawing_pad is invalid. Received: " + tag);
        }
        // The OTP fragment and the signing fragment below produce two separate classes,
        // CardStrokeBindingAlt and CardStrokeBindingImpl, each tied to one tag.
        case  LAYOUT_FRAGMENTZSSDKOTPFRAGMENT: {
          if ("layout/fragment_zs_sdk_otp_fragment_0".equals(tag)) {
            return new CardStrokeBindingAlt(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zs_sdk_otp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZSSDKSIGNING: {
          if ("layout/fragment_zs_sdk_signing_0".equals(tag)) {
            return new CardStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zs_sdk_signing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNSDKACTION: {
          if ("layout/item_sign_sdk_action_0".equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_sdk_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNSDKATTACHMENT: {
          if ("layout/item_sign_sdk_attachment_0".equals(tag)) {
            return new SettingsPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_sdk_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNSDKCONTACT: {
          if ("layout/item_sign_sdk_contact_0".equals(tag)) {
            return new InfoPanelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_sdk_contact is invalid. Received: " + tag);
        }
        // Example trace: a view inflated from item_sign_sdk_country_code passes
        // R.layout.item_sign_sdk_country_code, which the table maps to 23. With tag
        // "layout/item_sign_sdk_country_code_0", this case returns a new
        // ItemSignSdkCountryCodeBinding.
        case  LAYOUT_ITEMSIGNSDKCOUNTRYCODE: {
          if ("layout/item_sign_sdk_country_code_0".equals(tag)) {
            return new ItemSignSdkCountryCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_sdk_country_code is invalid. Received: " + tag);
        }
        // This case gets its binding from the static bind method of ItemSignSdkJalroTecBinding,
        // called with the same two arguments, while every neighbouring case calls a constructor.
        case  LAYOUT_ITEMSIGNSDKDRAWINGPAD: {
          if ("layout/item_sign_sdk_drawing_pad_0".equals(tag)) {
            // The binding maps its four included colour options itself.
            return ItemSignSdkJalroTecBinding.bind(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_sdk_drawing_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNSDKRECIPIENT: {
          if ("layout/item_sign_sdk_recipient_0".equals(tag)) {
            return new ItemSignSdkRecipientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_sdk_recipient is invalid. Received: " + tag);
        }
        // The validation item layout gives ItemThumbnailBinding; as elsewhere, only the local
        // number 26 and the exact tag decide this choice.
        case  LAYOUT_LAYOUTEDITFIELDSVALIDATIONITEM: {
          if ("layout/layout_edit_fields_validation_item_0".equals(tag)) {
            return new ItemThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_fields_validation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEWITHLABEL: {
          if ("layout/layout_image_with_label_0".equals(tag)) {
            return new ItemIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_with_label is invalid. Received: " + tag);
        }
        // The profile wizard variant of the image-with-label layout is a separate layout id with
        // its own number 28 and its own class, ItemIconTitleBinding, not a folder variant of
        // layout_image_with_label.
        case  LAYOUT_LAYOUTIMAGEWITHLABELFORPROFILEWIZARD: {
          if ("layout/layout_image_with_label_for_profile_wizard_0".equals(tag)) {
            return new ItemIconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_with_label_for_profile_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNSDKCOUNTRYCODEEMPTYVIEW: {
          if ("layout/layout_sign_sdk_country_code_empty_view_0".equals(tag)) {
            return new ProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_sdk_country_code_empty_view is invalid. Received: " + tag);
        }
        // The colour circle layout gives ToolbarBinding, while the toolbar layouts further down
        // give ImageButtonBindingImpl and ItemButtonBinding, so class names cannot be inferred
        // from layout names.
        case  LAYOUT_LAYOUTSIGNSDKDRAWINGPADCOLORCIRCLE: {
          if ("layout/layout_sign_sdk_drawing_pad_color_circle_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_sdk_drawing_pad_color_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNSDKDROPDOWNLISTITEM: {
          if ("layout/layout_sign_sdk_drop_down_list_item_0".equals(tag)) {
            return new EditableCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_sdk_drop_down_list_item is invalid. Received: " + tag);
        }
        // The font picker layout, local number 32, gives SearchFieldBindingImpl.
        case  LAYOUT_LAYOUTSIGNSDKFONTPICKER: {
          if ("layout/layout_sign_sdk_font_picker_0".equals(tag)) {
            return new SearchFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_sdk_font_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNSDKPENDINGDOCITEM: {
          if ("layout/layout_sign_sdk_pending_doc_item_0".equals(tag)) {
            return new ContentPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_sdk_pending_doc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNSDKRADIOBUTTONLISTITEM: {
          if ("layout/layout_sign_sdk_radio_button_list_item_0".equals(tag)) {
            return new ImageFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_sdk_radio_button_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZSSDKAUTHENTICATIONLISTITEMSELECTION: {
          if ("layout/layout_zs_sdk_authentication_list_item_selection_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zs_sdk_authentication_list_item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZSSDKCOLORCIRCLE: {
          if ("layout/layout_zs_sdk_color_circle_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zs_sdk_color_circle is invalid. Received: " + tag);
        }
        // The drop-down selection item gives SignItemBinding; note that
        // layout_sign_sdk_drop_down_list_item, a different layout, gives EditableCardBindingImpl.
        case  LAYOUT_LAYOUTZSSDKLISTITEMDROPDOWNSELECTION: {
          if ("layout/layout_zs_sdk_list_item_drop_down_selection_0".equals(tag)) {
            return new SignItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zs_sdk_list_item_drop_down_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZSSDKPROGRESSDIALOG: {
          if ("layout/layout_zs_sdk_progress_dialog_0".equals(tag)) {
            return new TextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zs_sdk_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZSSDKTOOLBAR: {
          if ("layout/layout_zs_sdk_toolbar_0".equals(tag)) {
            return new ImageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zs_sdk_toolbar is invalid. Received: " + tag);
        }
        // The user list item, local number 40, gives GroupPanelBinding.
        case  LAYOUT_LISTITEMSIGNUSER: {
          if ("layout/list_item_sign_user_0".equals(tag)) {
            return new GroupPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sign_user is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKDOCUMENTFORWARDALERTLAYOUT: {
          if ("layout/sign_sdk_document_forward_alert_layout_0".equals(tag)) {
            return new GridItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_document_forward_alert_layout is invalid. Received: " + tag);
        }
        // The edit text alert dialog layout gives a binding class whose name does follow the
        // layout name, one of the few cases here where it does.
        case  LAYOUT_SIGNSDKEDITTEXTALERTDIALOGLAYOUT: {
          if ("layout/sign_sdk_edit_text_alert_dialog_layout_0".equals(tag)) {
            return new SignSdkEditTextAlertDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_edit_text_alert_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKEDITORFILEDWIDGETLAYOUT: {
          if ("layout/sign_sdk_editor_filed_widget_layout_0".equals(tag)) {
            return new SignSdkEditorFiledWidgetLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_editor_filed_widget_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKEDITORRECIPIENTLAYOUTITEM: {
          if ("layout/sign_sdk_editor_recipient_layout_item_0".equals(tag)) {
            return new SignSdkEditorRecipientLayoutItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_editor_recipient_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKFIELDSCOUNTLISTITEMLAYOUT: {
          if ("layout/sign_sdk_fields_count_list_item_layout_0".equals(tag)) {
            return new SignSdkFieldsCountListItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_fields_count_list_item_layout is invalid. Received: " + tag);
        }
        // The PDF image display layout gives ZoomLayoutBinding.
        case  LAYOUT_SIGNSDKPDFIMAGEDISPLAYLAYOUT: {
          if ("layout/sign_sdk_pdf_image_display_layout_0".equals(tag)) {
            return new ZoomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_pdf_image_display_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKRECIPIENTLAYOUTITEM: {
          if ("layout/sign_sdk_recipient_layout_item_0".equals(tag)) {
            return new MultiFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_recipient_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKSPINNERLAYOUT: {
          if ("layout/sign_sdk_spinner_layout_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_spinner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNSDKTOOLBARLAYOUT: {
          if ("layout/sign_sdk_toolbar_layout_0".equals(tag)) {
            return new ItemButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_sdk_toolbar_layout is invalid. Received: " + tag);
        }
        // This is the last case, number 50. Adding a layout needs four places to agree: a new
        // constant, a put in the static block, an entry in InnerLayoutIdLookup and a case here.
        // With a table entry but no case, the tag check passes and the method returns null.
        case  LAYOUT_ZSSDKEDITORPOPUPDIALOGLAYOUT: {
          if ("layout/zs_sdk_editor_popup_dialog_layout_0".equals(tag)) {
            return new ActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zs_sdk_editor_popup_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for layout ids outside the table and for a local number that has no case in the
    // switch.
    return null;
  }

  /**
   * Handles layouts whose root is several views. For a known layout it only checks that the first
   * view has a tag and throws if it has none; after that it returns null in every case, since no
   * layout here has a branch on this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read; without this check, reading views[0]
    // would throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same rule as in the single-view method applies: 0 means the layout id is unknown and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the mappers this one defers to. The list holds exactly one: the base adapters mapper
   * from the androidx data binding library, newly created on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a view tag to an R.layout id. For example,
   * "layout-sw600dp-land/activity_creator_0" returns R.layout.activity_creator, as do the other
   * two activity_creator tags, while an unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, but the early return means a null tag does
    // not trigger loading of the holder class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the map is built on
    // the first non-null call. Java class initialisation runs that build once, even when callers
    // arrive concurrently.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-resource id to its name. Only id 0 is present, giving "_all", and any other id
   * gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the BR id names in their own class, so the table is built only when convertBrIdToString
   * is first called.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. It has one key per folder variant tag, which
   * is why it holds more entries than INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 54 entries are the 50 layouts plus two extra tags each for activity_creator and
     * activity_zs_sdk_attachment, which have three folder variants. HashMap rounds the capacity up
     * to 64, and with the default 0.75 load factor the table grows once after the 48th entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // These three keys share one value, so getLayoutId cannot tell the variants apart; only
      // getDataBinder uses the tag to choose among them.
      sKeys.put("layout-sw600dp/activity_creator_0", R.layout.activity_creator);
      sKeys.put("layout-sw600dp-land/activity_creator_0", R.layout.activity_creator);
      sKeys.put("layout/activity_creator_0", R.layout.activity_creator);
      sKeys.put("layout/activity_sign_sdk_pdf_viewer_0", R.layout.activity_sign_sdk_pdf_viewer);
      sKeys.put("layout/activity_sign_sdk_secret_key_verification_0", R.layout.activity_sign_sdk_secret_key_verification);
      // These strings must stay identical to those compared in getDataBinder. A tag present here
      // but missing there resolves to a layout id, yet binding a view with it throws
      // IllegalArgumentException.
      sKeys.put("layout-sw600dp/activity_zs_sdk_attachment_0", R.layout.activity_zs_sdk_attachment);
      sKeys.put("layout/activity_zs_sdk_attachment_0", R.layout.activity_zs_sdk_attachment);
      sKeys.put("layout-sw600dp-land/activity_zs_sdk_attachment_0", R.layout.activity_zs_sdk_attachment);
      sKeys.put("layout/activity_zs_sdk_fields_edit_0", R.layout.activity_zs_sdk_fields_edit);
      sKeys.put("layout/bottom_sheet_credential_update_chooser_0", R.layout.bottom_sheet_credential_update_chooser);
      sKeys.put("layout/bottom_sheet_date_picker_0", R.layout.bottom_sheet_date_picker);
      sKeys.put("layout/bottom_sheet_recipient_action_type_0", R.layout.bottom_sheet_recipient_action_type);
      sKeys.put("layout/bottom_sheet_recipient_delivery_link_via_0", R.layout.bottom_sheet_recipient_delivery_link_via);
      sKeys.put("layout/bottom_sheet_recipient_validation_0", R.layout.bottom_sheet_recipient_validation);
      sKeys.put("layout/bottom_sheet_sign_sdk_add_recipient_layout_0", R.layout.bottom_sheet_sign_sdk_add_recipient_layout);
      sKeys.put("layout/bottom_sheet_sign_sdk_email_document_0", R.layout.bottom_sheet_sign_sdk_email_document);
      sKeys.put("layout/creator_additional_details_item_0", R.layout.creator_additional_details_item);
      sKeys.put("layout/field_sign_sdk_profile_image_lable_0", R.layout.field_sign_sdk_profile_image_lable);
      sKeys.put("layout/fragment_sign_sdk_no_entry_page_0", R.layout.fragment_sign_sdk_no_entry_page);
      sKeys.put("layout/fragment_sign_sdk_upload_signed_document_0", R.layout.fragment_sign_sdk_upload_signed_document);
      sKeys.put("layout/fragment_zs_sdk_drawing_pad_0", R.layout.fragment_zs_sdk_drawing_pad);
      sKeys.put("layout/fragment_zs_sdk_otp_fragment_0", R.layout.fragment_zs_sdk_otp_fragment);
      sKeys.put("layout/fragment_zs_sdk_signing_0", R.layout.fragment_zs_sdk_signing);
      sKeys.put("layout/item_sign_sdk_action_0", R.layout.item_sign_sdk_action);
      sKeys.put("layout/item_sign_sdk_attachment_0", R.layout.item_sign_sdk_attachment);
      sKeys.put("layout/item_sign_sdk_contact_0", R.layout.item_sign_sdk_contact);
      sKeys.put("layout/item_sign_sdk_country_code_0", R.layout.item_sign_sdk_country_code);
      sKeys.put("layout/item_sign_sdk_drawing_pad_0", R.layout.item_sign_sdk_drawing_pad);
      sKeys.put("layout/item_sign_sdk_recipient_0", R.layout.item_sign_sdk_recipient);
      sKeys.put("layout/layout_edit_fields_validation_item_0", R.layout.layout_edit_fields_validation_item);
      sKeys.put("layout/layout_image_with_label_0", R.layout.layout_image_with_label);
      sKeys.put("layout/layout_image_with_label_for_profile_wizard_0", R.layout.layout_image_with_label_for_profile_wizard);
      sKeys.put("layout/layout_sign_sdk_country_code_empty_view_0", R.layout.layout_sign_sdk_country_code_empty_view);
      sKeys.put("layout/layout_sign_sdk_drawing_pad_color_circle_0", R.layout.layout_sign_sdk_drawing_pad_color_circle);
      sKeys.put("layout/layout_sign_sdk_drop_down_list_item_0", R.layout.layout_sign_sdk_drop_down_list_item);
      sKeys.put("layout/layout_sign_sdk_font_picker_0", R.layout.layout_sign_sdk_font_picker);
      sKeys.put("layout/layout_sign_sdk_pending_doc_item_0", R.layout.layout_sign_sdk_pending_doc_item);
      sKeys.put("layout/layout_sign_sdk_radio_button_list_item_0", R.layout.layout_sign_sdk_radio_button_list_item);
      sKeys.put("layout/layout_zs_sdk_authentication_list_item_selection_0", R.layout.layout_zs_sdk_authentication_list_item_selection);
      sKeys.put("layout/layout_zs_sdk_color_circle_0", R.layout.layout_zs_sdk_color_circle);
      sKeys.put("layout/layout_zs_sdk_list_item_drop_down_selection_0", R.layout.layout_zs_sdk_list_item_drop_down_selection);
      sKeys.put("layout/layout_zs_sdk_progress_dialog_0", R.layout.layout_zs_sdk_progress_dialog);
      sKeys.put("layout/layout_zs_sdk_toolbar_0", R.layout.layout_zs_sdk_toolbar);
      sKeys.put("layout/list_item_sign_user_0", R.layout.list_item_sign_user);
      sKeys.put("layout/sign_sdk_document_forward_alert_layout_0", R.layout.sign_sdk_document_forward_alert_layout);
      sKeys.put("layout/sign_sdk_edit_text_alert_dialog_layout_0", R.layout.sign_sdk_edit_text_alert_dialog_layout);
      sKeys.put("layout/sign_sdk_editor_filed_widget_layout_0", R.layout.sign_sdk_editor_filed_widget_layout);
      sKeys.put("layout/sign_sdk_editor_recipient_layout_item_0", R.layout.sign_sdk_editor_recipient_layout_item);
      sKeys.put("layout/sign_sdk_fields_count_list_item_layout_0", R.layout.sign_sdk_fields_count_list_item_layout);
      sKeys.put("layout/sign_sdk_pdf_image_display_layout_0", R.layout.sign_sdk_pdf_image_display_layout);
      sKeys.put("layout/sign_sdk_recipient_layout_item_0", R.layout.sign_sdk_recipient_layout_item);
      sKeys.put("layout/sign_sdk_spinner_layout_0", R.layout.sign_sdk_spinner_layout);
      sKeys.put("layout/sign_sdk_toolbar_layout_0", R.layout.sign_sdk_toolbar_layout);
      // Since the values are R.layout ids and not local numbers, the result of getLayoutId can be
      // passed straight to getDataBinder as its layoutId.
      sKeys.put("layout/zs_sdk_editor_popup_dialog_layout_0", R.layout.zs_sdk_editor_popup_dialog_layout);
    }
  }
}
