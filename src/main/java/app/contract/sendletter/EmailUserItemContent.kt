/*
 * Draws one list item for users[index] by passing Z.m0_2.a a headline from EmailUserHeadline,
 * trailing content from EmailUserTrailingContent, a 16f modifier, and two values chosen by
 * isValid(). attachments, onSelectUser and onRemoveUser are only handed on to the trailing
 * content. The click handler is EmptyClickAction, stored in a composer slot.
 */
package app.contract.sendletter

import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption

class EmailUserItemContent(
    private val users: List<EmailUser>,
    private val attachments: List<AttachmentOption>,
    private val onSelectUser: o0.q_2<EmailUser>,
    private val onRemoveUser: o0.q_2<EmailUser>
) : Function4<I.c_2, Int, d0.m_2, Int, Unit> {
    override fun invoke(
        lazyItemScope: I.c_2,
        index: Int,
        composer: d0.m_2,
        changed: Int
    ) {
        // Same flag merge as in AttachmentOptionItem. For example, changed = 0 with composer.J and
        // composer.i both false gives j = 2 | 16 = 18, which is not skipped.
        var j: Int
        if (changed and 6 == 0) {
            j = (if (composer.J(lazyItemScope)) 4 else 2) or changed
        } else {
            j = changed
        }
        if (changed and 48 == 0) {
            j = j or if (composer.i(index)) 32 else 16
        }
        if (j and 147 == 146 && composer.t()) {
            composer.y()
            return
        }
        val emailUserModel = users[index]
        composer.K(1834555885)
        val emailUserModifier = O.j_2.a(16f)
        // Valid users take resource 2131099950 and others take 2131100799, both here and in
        // emailTintColor. Each branch passes its own fixed key.
        val emailColor = Z.I_2.b(
            if (emailUserModel.isValid()) com.google.crypto.tink.signature.internal.c_2.b(composer, 59193897, 2131099950, composer)
            else com.google.crypto.tink.signature.internal.c_2.b(composer, 59198267, 2131100799, composer),
            composer
        )
        val emailTintColor = Z.I_2.a(
            true,
            if (emailUserModel.isValid()) com.google.crypto.tink.signature.internal.c_2.b(composer, 59207977, 2131099950, composer)
            else com.google.crypto.tink.signature.internal.c_2.b(composer, 59212347, 2131100799, composer),
            composer,
            12
        )
        composer.K(59177965)
        // remembered click handler, created once per composition slot
        var containerColor = composer.f()
        // Stored only when the slot holds d0.m_2.a_2.a, and never replaced afterwards, since
        // nothing here checks for changes.
        if (containerColor === d0.m_2.a_2.a) {
            containerColor = EmptyClickAction
            composer.D(containerColor)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = containerColor as Function0<Unit>
        composer.C()
        Z.m0_2.a(
            onClick,
            l0.b_2.c(-308213397, EmailUserHeadline(emailUserModel), composer),
            null,
            false,
            null,
            l0.b_2.c(
                -856318353,
                EmailUserTrailingContent(emailUserModel, attachments, onSelectUser, onRemoveUser),
                composer
            ),
            emailUserModifier,
            emailColor,
            null,
            emailTintColor,
            null,
            composer,
            196662,
            0,
            1308
        )
        composer.C()
    }
}
