/*
 * Renders an avatar for an EmailUser through ProfileKt.AvatarImage, passing the avatar object, a
 * download URL built from the user's zuid, and the user's name.
 */
package app.contract.sendletter;

import app.api.UrlProvider;

import com.zoho.common.model.emailUserModel.EmailUser;

import compose.material.text.ProfileKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailUserHeader implements Function2 {
    public final H3.g_2 avatar;
    public final UrlProvider formatter;
    public final EmailUser user;

    public EmailUserHeader(H3.g_2 avatar, UrlProvider formatter, EmailUser user) {
        this.avatar = avatar;
        this.formatter = formatter;
        this.user = user;
    }
    @Override
    public Object invoke(Object run, Object composer) {
        d0.m_2 currentComposer = (d0.m_2) run;
        int changedFlags = ((Number) composer).intValue();
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {
            H3.g_2 avatar = this.avatar;
            EmailUser user = this.user;
            UrlProvider formatter = this.formatter;
            // The URL stays null when no UrlProvider was given; otherwise a null zuid becomes the
            // empty id string, and e.g. zuid 42 asks for getFileDownloadUrl("42").
            String url = null;
            if (formatter != null) {
                Long zuid = user.getZuid();
                String id = (zuid != null) ? zuid.toString() : "";
                url = formatter.getFileDownloadUrl(id);
            }
            String name = user.getName();
            ProfileKt.AvatarImage(avatar, url, name, null,
                    null, null, currentComposer, 0, 56);
        }
        return Unit.INSTANCE;
    }
}
