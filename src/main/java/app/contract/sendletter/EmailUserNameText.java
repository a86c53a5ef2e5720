/*
 * Renders the user's name through i7_2.b, passing the constant x0.o0_2.e in the third slot with
 * first flag word 384 and mask 131066, instead of the 0 and 131070 used by EmailUserNameCaption.
 */
package app.contract.sendletter;

import Z.i7_2;

import com.zoho.common.model.emailUserModel.EmailUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailUserNameText implements Function2 {
    public final EmailUser user;

    public EmailUserNameText(EmailUser user) {
        this.user = user;
    }

    @Override
    public Object invoke(Object run, Object composer) {
        d0.m_2 currentComposer = (d0.m_2) run;
        int changedFlags = ((Number) composer).intValue();
        // Low two flag bits equal to 2 with t() true leads to y() and no text call.
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {

            String name = this.user.getName();
            i7_2.b(name,
                    null, x0.o0_2.e,
                    0L, null,
                    null, null, 0L,
                    null, null, 0L, 0,
                    false, 0, 0, null,
                    null, currentComposer, 384,
                    0, 131066);
        }

        return  Unit.INSTANCE;
    }

}
