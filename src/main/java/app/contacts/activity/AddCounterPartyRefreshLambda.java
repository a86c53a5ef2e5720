/*
 * Kotlin callback that clears input focus on the add-counterparty activity and returns Unit.
 * Nothing about the call that triggered it affects what it does.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.AddCounterPartyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddCounterPartyRefreshLambda implements Function0<Unit> {

    public final AddCounterPartyActivity activity;

    public AddCounterPartyRefreshLambda(AddCounterPartyActivity addCounterPartyActivity) {
        this.activity = addCounterPartyActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.clearAllFocus();
        return Unit.INSTANCE;
    }
}
