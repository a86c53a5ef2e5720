package app.contract.sendletter;

import app.contract.viewmodel.DraftViewModel;
import app.contract.viewmodel.SendLetterContinuation;

import com.zoho.common.model.emailUserModel.EmailUser;
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption;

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
        // When disabled nothing runs, not even the saving update below.
        if (!this.enabled) return Unit.INSTANCE;
        this.viewModel.saving.m(null, Boolean.TRUE);
        DraftViewModel vm = this.viewModel;
        int attachmentOption;
        // Letter types 3 and 4 always use 1; type 2 maps letter_only to 1, letter_and_doc to 2,
        // anything else to -1; all other types give -2.
        switch (this.letterType) {
            case 3:
            case 4:
                attachmentOption = 1;
                break;
            case 2:
                boolean isLetterOnly = ((AttachmentOption) vm.selectedFilter.getValue()).getId().equals("letter_only");
                attachmentOption = isLetterOnly ? 1 :
                        ((AttachmentOption) vm.selectedFilter.getValue()).getId().equals("letter_and_doc") ? 2 : -1;
                break;
            default:
                attachmentOption = -2;
                break;
        }

        S6.r_2 obj = new S6.r_2();
        // Each address goes into receiverEmailList. A null email still adds S6.q_2.a, so the
        // element count matches the source list. An empty list omits the key.
        Collection<EmailUser> attachments = (Collection<EmailUser>) vm.attachments.getValue();
        if (!attachments.isEmpty()) {
            S6.l_2 emails = new S6.l_2();
            for (EmailUser attachment : attachments) {
                String email = attachment.getEmail();
                emails.a.add(email == null ? S6.q_2.a : new S6.t_2(email));
            }
            obj.t("receiverEmailList", emails);
        }

        String subject = (String) vm.searchText.getValue();
        // Blank or whitespace-only subjects are left out of the body entirely.
        String subjectValue = StringsKt.isBlank(subject) ? null : subject;
        if (subjectValue != null) {
            obj.w("subject", subjectValue);
        }

        // These addresses fill ccEmailList under the same null and empty rules.
        Collection<EmailUser> comments = (Collection<EmailUser>) vm.comments.getValue();
        if (!comments.isEmpty()) {
            S6.l_2 ccEmails = new S6.l_2();
            for (EmailUser comment : comments) {
                String email = comment.getEmail();
                ccEmails.a.add(email == null ? S6.q_2.a : new S6.t_2(email));
            }
            obj.t("ccEmailList", ccEmails);
        }

        String message = (String) vm.errorText.getValue();
        String messageValue = StringsKt.isBlank(message) ? null : message;
        if (messageValue != null) {
            obj.w("message", messageValue);
        }

        // attachmentOption is always written, even when it is negative.
        obj.v("attachmentOption", attachmentOption);

        String folderType;
        // Example: letterType 3 sends attachmentOption 1 and folder type renewalletter; type 2
        // sends amendmentletter.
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

        Lc.g_2.c(androidx.lifecycle.m0_2.a(vm), null, null,
                new SendLetterContinuation(vm, this.contractId, this.letterId, folderType, obj, null),
                3);
        return Unit.INSTANCE;
    }
}
