/*
 * Builds and submits the send-letter request: when enabled it marks the view model as saving,
 * derives attachmentOption and folderType from letterType, fills a JSON body from the view model's
 * lists and texts, and launches a SendLetterContinuation with the contract id, letter id, folder
 * type and body. When disabled it returns without touching the view model.
 */
package app.contract.sendletter;

import app.contract.viewmodel.DraftViewModel;
import app.contract.viewmodel.SendLetterContinuation;

import com.zoho.common.model.emailUserModel.EmailUser;
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SendLetterRequestAction implements Function0 {
    public final boolean enabled;
    public final DraftViewModel viewModel;
    public final String contractId;
    public final String letterId;
    public final int letterType;

    public SendLetterRequestAction(boolean enabled, DraftViewModel viewModel, String contractId,
                                   String letterId, int letterType) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.contractId = contractId;
        this.letterId = letterId;
        this.letterType = letterType;
    }

    @Override
    public Object invoke() {
        if (!this.enabled) return Unit.INSTANCE;
        this.viewModel.getSaving().setValue(Boolean.TRUE);
        DraftViewModel vm = this.viewModel;
        int attachmentOption;
        // Types 3 and 4 send option 1; type 2 maps filter id "letter_only" to 1, "letter_and_doc"
        // to 2 and any other id to -1; every other type sends -2.
        switch (this.letterType) {
            case 3:
            case 4:
                attachmentOption = 1;
                break;
            case 2:
                // getValue() and getId() are used without null checks, so type 2 needs a selected
                // filter that has an id.
                boolean isLetterOnly = vm.getSelectedFilter().getValue().getId().equals("letter_only");
                attachmentOption = isLetterOnly ? 1 :
                        vm.getSelectedFilter().getValue().getId().equals("letter_and_doc") ? 2 : -1;
                break;
            default:
                attachmentOption = -2;
                break;
        }

        JsonObject obj = new JsonObject();
        java.util.List<EmailUser> attachments = vm.getAttachments().getValue();
        // An empty list leaves the key out instead of sending an empty array; a null email inside
        // a non-empty list becomes a JSON null entry, e.g. ["first", null].
        if (!attachments.isEmpty()) {
            JsonArray emails = new JsonArray();
            for (EmailUser attachment : attachments) {
                String email = attachment.getEmail();
                emails.add(email == null ? JsonNull.INSTANCE : new JsonPrimitive(email));
            }
            obj.add("receiverEmailList", emails);
        }

        String subject = vm.getSearchText().getValue();
        // Blank text such as "  " is omitted; non-blank text is sent unchanged, with its
        // surrounding spaces kept.
        String subjectValue = StringsKt.isBlank(subject) ? null : subject;
        if (subjectValue != null) {
            obj.addProperty("subject", subjectValue);
        }

        // ccEmailList follows the same rule as receiverEmailList: omitted when empty, null emails
        // kept as JSON null.
        java.util.List<EmailUser> comments = vm.getComments().getValue();
        if (!comments.isEmpty()) {
            JsonArray ccEmails = new JsonArray();
            for (EmailUser comment : comments) {
                String email = comment.getEmail();
                ccEmails.add(email == null ? JsonNull.INSTANCE : new JsonPrimitive(email));
            }
            obj.add("ccEmailList", ccEmails);
        }

        String message = vm.getErrorText().getValue();
        String messageValue = StringsKt.isBlank(message) ? null : message;
        if (messageValue != null) {
            obj.addProperty("message", messageValue);
        }

        // Unlike the optional keys above, attachmentOption is always written, including the values
        // -1 and -2.
        obj.addProperty("attachmentOption", attachmentOption);

        String folderType;
        // Mirrors the type switch above: 4, 3 and 2 each get their own letter folder name, and any
        // other type gets no folder name.
        switch (this.letterType) {
            case 4:
                folderType = "extensionletter";
                break;
            case 3:
                folderType = "renewalletter";
                break;
            case 2:
                folderType = "amendmentletter";
                break;
            default:
                folderType = "";
                break;
        }

        // The continuation receives the view model itself along with the body, and the request is
        // started here through launch().
        new SendLetterContinuation(vm, this.contractId, this.letterId, folderType, obj).launch();
        return Unit.INSTANCE;
    }
}
