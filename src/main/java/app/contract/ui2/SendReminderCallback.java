/*
 * Receives a String and, if it is non-null, sets it as the ContactTypeFragment's fragment result.
 * The request key is APPROVAL_SEND_REMINDER_PAGE, with the String stored in a Bundle under
 * APPROVAL_SEND_REMINDER_DATA. A null input sends nothing.
 */
package app.contract.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendReminderCallback implements Function1 {
    public final ContactTypeFragment fragment;

    public SendReminderCallback(ContactTypeFragment contactTypeFragment) {
        this.fragment = contactTypeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            ContactTypeFragment contactTypeFragment = this.fragment;
            Bundle bundle = new Bundle();
            bundle.putString("APPROVAL_SEND_REMINDER_DATA", str);
            // AndroidX delivers this to a listener registered for the same key; if none is
            // registered yet, only the latest result is kept until one is.
            FragmentKt.setFragmentResult(contactTypeFragment, "APPROVAL_SEND_REMINDER_PAGE", bundle);
        }
        return Unit.INSTANCE;
    }
}
