/*
 * Renders a clickable remove icon for one recipient: it loads a painter through U0.d_2.a, sizes it
 * with g_2.l at 18, attaches a RemoveEmailUserAction built from the user, the recipients list and
 * the selected and unselected lists, then draws it with q3_2.a and the text "Remove".
 */
package app.contract.sendletter;

import Z.q3_2;

import com.zoho.common.model.emailUserModel.EmailUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveRecipientButton implements Function2 {
    public final EmailUser user;
    public final List<EmailUser> recipients;
    public final o0.q_2<EmailUser> selected;
    public final o0.q_2<EmailUser> unselected;


    public RemoveRecipientButton(EmailUser user, List<EmailUser> recipients, o0.q_2<EmailUser> selected,
                                 o0.q_2<EmailUser> unselected) {
        this.user = user;
        this.recipients = recipients;
        this.selected = selected;
        this.unselected = unselected;
    }
    /**
     * Button with remove icon
     */
    @Override
    public Object invoke(Object run, Object composer) {

        d0.m_2 currentComposer = (d0.m_2) run;
        int changedFlags = ((Number) composer).intValue();
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {
            C0.b_2 painter = U0.d_2.a(2131230921, currentComposer, 0);
            long tint = x0.o0_2.d;
            androidx.compose.ui.g_2 sizeModifier =
                    androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.g_2.a_2.a, 18);
            currentComposer.K(-57615078);

            EmailUser user = this.user;
            boolean userChanged = currentComposer.l(user);
            List<EmailUser> recipients = this.recipients;
            // The non-short-circuit | makes l() run for both user and recipients on every pass;
            // with || the second call would be skipped whenever the user changed, altering the
            // call sequence.
            boolean changed = userChanged | currentComposer.l(recipients);
            o0.q_2<EmailUser> list = this.selected;
            o0.q_2<EmailUser> unselected = this.unselected;
            Object rememberedValue = currentComposer.f();
            // Only user and recipients feed the change test; selected and unselected are captured
            // when the action is built and kept until one of the two tested values changes or the
            // sentinel appears.
            if (changed || rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = new RemoveEmailUserAction(user, recipients, list, unselected);
                currentComposer.D(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;

            currentComposer.C();
            // The click handler is layered on sizeModifier, so the clickable area and the 18 size
            // come from one modifier chain.
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.b_2.c(sizeModifier, false,
                    null, onClick,
                    7);
            q3_2.a(painter,
                    "Remove", clickableModifier, tint,
                    currentComposer, 3120, 0);
        }

        return Unit.INSTANCE;
    }
}
