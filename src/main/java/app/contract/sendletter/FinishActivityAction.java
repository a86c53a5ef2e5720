/*
 * Action that finishes the held SendLetterInEmail activity when invoked; each call runs finish()
 * on the same activity and returns Unit.INSTANCE.
 */
package app.contract.sendletter;

import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final SendLetterInEmail activity;

    public FinishActivityAction(SendLetterInEmail activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
