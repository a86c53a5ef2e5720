/*
 * Kotlin callback whose only effect is to clear input focus on the add-counterparty activity
 * before returning Unit. It matches the other clear-focus lambdas in this package.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.AddCounterPartyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddCounterPartySaveLambda implements Function0<Unit> {

    public final AddCounterPartyActivity activity;

    public AddCounterPartySaveLambda(AddCounterPartyActivity addCounterPartyActivity) {
        this.activity = addCounterPartyActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.clearAllFocus();
        return Unit.INSTANCE;
    }
}
