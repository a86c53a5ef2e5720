/*
 * Renders the user's email through i7_2.b with every styling argument left null or zero and the
 * mask 131070, unless the flag test leads to y() only.
 */
package app.contract.sendletter;

import Z.i7_2;

import com.zoho.common.model.emailUserModel.EmailUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailUserEmailText implements Function2 {
    public final EmailUser user;

    public EmailUserEmailText(EmailUser user) {
        this.user = user;
    }

    @Override
    public Object invoke(Object run, Object composer) {
        d0.m_2 currentComposer = (d0.m_2) run;
        int changedFlags = ((Number) composer).intValue();
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {
            // getEmail() is passed on as is; no null or blank check happens here.
            String email = this.user.getEmail();
            i7_2.b(email, null,
                    0L, 0L, null,
                    null, null, 0L,
                    null, null, 0L, 0,
                    false, 0, 0, null,
                    null, currentComposer, 0, 0,
                    131070);
        }

        return  Unit.INSTANCE;
    }

}
