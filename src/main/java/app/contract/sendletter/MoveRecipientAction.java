package app.contract.sendletter;

import com.zoho.common.model.emailUserModel.EmailUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Moves one user from candidates into selected.
 */
public final class MoveRecipientAction implements Function0 {
    public final o0.q_2<EmailUser> selected;
    public final EmailUser user;
    public final o0.q_2<EmailUser> candidates;


    public MoveRecipientAction(o0.q_2<EmailUser> selected, EmailUser user, o0.q_2<EmailUser> candidates) {
        this.selected = selected;
        this.user = user;
        this.candidates = candidates;
    }

    @Override
    public final Object invoke() {
        // Adds before removing; a user absent from candidates is still added.
        this.selected.add(this.user);
        this.candidates.remove(this.user);
        return Unit.INSTANCE;
    }
}
