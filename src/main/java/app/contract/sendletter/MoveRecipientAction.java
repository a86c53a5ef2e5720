/*
 * Moves one EmailUser from the candidates list into the selected list; both are SnapshotStateList
 * instances, so readers of either list observe the change.
 */
package app.contract.sendletter;

import com.zoho.common.model.emailUserModel.EmailUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoveRecipientAction implements Function0 {
    public final androidx.compose.runtime.snapshots.SnapshotStateList<EmailUser> selected;
    public final EmailUser user;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<EmailUser> candidates;


    public MoveRecipientAction(androidx.compose.runtime.snapshots.SnapshotStateList<EmailUser> selected, EmailUser user, androidx.compose.runtime.snapshots.SnapshotStateList<EmailUser> candidates) {
        this.selected = selected;
        this.user = user;
        this.candidates = candidates;
    }

    @Override
    public final Object invoke() {
        // Add comes before remove; a user already selected is added again, and remove drops only
        // the first equal entry from candidates.
        this.selected.add(this.user);
        this.candidates.remove(this.user);
        return Unit.INSTANCE;
    }
}
