/*
 * Checks each EmailUser in the list and either flags an error or passes the list on: the first
 * entry whose isValid() is false sets hasError to true and stops the loop; if all pass, the list
 * taken from c().c is handed to onValid.
 */
package app.contract.sendletter;

import com.zoho.common.model.emailUserModel.EmailUser;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Validation action for email list
public final class ValidateEmailsAction implements Function0 {
    public final o0.q_2 emails;
    public final Function1 onValid;
    public final d0.u0_2 hasError;

    public ValidateEmailsAction(d0.u0_2 hasError, Function1 onValid, o0.q_2 emails) {
        this.emails = emails;
        this.onValid = onValid;
        this.hasError = hasError;
    }


    @Override
    public Object invoke() {
        o0.q_2 signers = this.emails;
        // An empty list skips validation and goes straight to onValid, leaving hasError untouched.
        if (signers == null || !signers.isEmpty()) {
            ListIterator iterator = signers.listIterator();

            while(true) {
                if (!iterator.hasNext()) {
                    g0.b_2 list = signers.c().c;
                    this.onValid.invoke(list);
                    return Unit.INSTANCE;
                }

                Object next = iterator.next();
                if (!((EmailUser) next).isValid()) {

                    // hasError is only ever set to true here; nothing in this action resets it to
                    // false.
                    this.hasError.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            }
        } else {
            g0.b_2 list = signers.c().c;
            this.onValid.invoke(list);
            return Unit.INSTANCE;
        }
    }

}
