package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.ui.Modifier
import com.zoho.contract.R
import kotlinx.coroutines.CoroutineScope
import app.ui3.UiUtils
import app.contract.viewmodel.SignersViewModel

/**
 * Content block for the add-signers sheet. It keeps the inputs the send handler captures and lays
 * out the sheet again on each invoke.
 */
class SignerBottomSheetContent(
    val viewModel: SignersViewModel,
    val sheetState: Z.B6_2,
    val visibilityState: androidx.compose.runtime.MutableState<Boolean>,
    val signerEmail: String,
    val signerName: String,
    val onSignerIndexSelected: (Int) -> Unit,
    val coroutineScope: CoroutineScope
) : Function3<H.s_2, d0.m_2, Int, Unit> {
    override fun invoke(columnScope: H.s_2, composer: d0.m_2, changed: Int) {
        // Mask 0x11 keeps bits 0x01 and 0x10. A result of 16 means 0x10 is set and 0x01 is clear,
        // and only then, with composer.t() also true, is the whole body skipped.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            // Every node below starts its modifier chain from this bare Modifier, so no node
            // inherits another node's modifiers.
            val modifier = Modifier
            val verticalArrangement = H.d_2.c
            val startAlignment = q0.c_2.a_2.m

            // Root column: emit the node, then apply its measure policy, locals and modifier
            val rootMeasurePolicy = H.p_2.a(verticalArrangement, startAlignment, composer, 0)
            val rootHash = composer.E()
            val rootLocals = composer.A()
            val rootModifier = androidx.compose.ui.e_2.c(modifier, composer)
            val createNode = P0.g_2.a_2.b_4
            // The same steps repeat for every node below, in this order: this check, which throws
            // before anything is emitted, then w or B chosen by composer.m(), then measure policy,
            // locals, hash and modifier.
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            // These setters are read once here and reused for the box, column, header,
            // instructions, row and icon nodes.
            val setMeasurePolicy = P0.g_2.a_2.g_4
            d0.O1_2.a(composer, rootMeasurePolicy, setMeasurePolicy)
            val setLocals = P0.g_2.a_2.f_4
            d0.O1_2.a(composer, rootLocals, setLocals)
            val setCompositeHash = P0.g_2.a_2.j
            // The hash is applied only when composer.m() is true or the stored value differs from
            // rootHash. An unchanged hash is not written again.
            if (composer.m() || composer.f() != rootHash) {
                A.V_2.b(rootHash, composer, rootHash, setCompositeHash)
            }
            val setModifier = P0.g_2.a_2.d_4
            d0.O1_2.a(composer, rootModifier, setModifier)

            val sheetColor = x0.o0_2.i
            val rectangleShape = x0.x1_2.a

            // Outer box holding the content column and the close icon
            val boxModifier = androidx.compose.foundation.a_2.a(modifier, sheetColor, rectangleShape)
            val boxMeasurePolicy = H.h_2.e(q0.c_2.a_2.a, false)
            val boxHash = composer.E()
            val boxLocals = composer.A()
            val boxMaterialized = androidx.compose.ui.e_2.c(boxModifier, composer)
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
            d0.O1_2.a(composer, boxLocals, setLocals)
            if (composer.m() || composer.f() != boxHash) {
                A.V_2.b(boxHash, composer, boxHash, setCompositeHash)
            }
            d0.O1_2.a(composer, boxMaterialized, setModifier)
            // The close icon below is aligned through boxScope, so it has to stay a child of this
            // outer box.
            val boxScope = androidx.compose.foundation.layout.c_2.a

            val columnMod = androidx.compose.foundation.a_2.a(modifier, sheetColor, rectangleShape)
            val columnMeasurePolicy = H.p_2.a(verticalArrangement, startAlignment, composer, 0)
            val columnHash = composer.E()
            val columnLocals = composer.A()
            val columnMaterialized = androidx.compose.ui.e_2.c(columnMod, composer)
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
            d0.O1_2.a(composer, columnLocals, setLocals)
            if (composer.m() || composer.f() != columnHash) {
                A.V_2.b(columnHash, composer, columnHash, setCompositeHash)
            }
            d0.O1_2.a(composer, columnMaterialized, setModifier)

            // Header
            val headerMod = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 20f, 0.0f, 0.0f, 13),
                    1.0f
                ),
                U0.b_2.a(2131100799, composer),
                rectangleShape
            )
            val headerMeasurePolicy = H.p_2.a(verticalArrangement, startAlignment, composer, 0)
            val headerHash = composer.E()
            val headerLocals = composer.A()
            val headerMaterialized = androidx.compose.ui.e_2.c(headerMod, composer)
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, headerMeasurePolicy, setMeasurePolicy)
            d0.O1_2.a(composer, headerLocals, setLocals)
            if (composer.m() || composer.f() != headerHash) {
                A.V_2.b(headerHash, composer, headerHash, setCompositeHash)
            }
            d0.O1_2.a(composer, headerMaterialized, setModifier)
            val headerText = U0.g_2.a(R.string.action_add_signers, composer)
            val fontFamily = UiUtils.appFontFamily
            val headerWeight = d1.F_2.r
            val headerFontSize = m1.u_2.b(16)
            val mainColor = x0.o0_2.e
            val headerStyle = Y0.J_2(mainColor, headerFontSize, null, null, null, 0L, 0, 0L, 16777212)
            // This one 16f spacing is shared by the header, the instructions text, the action row
            // and the icon box.
            val padding = 16f
            Z.i7_2.b(
                headerText,
                androidx.compose.foundation.layout.f_2.j(modifier, padding, padding, 0.0f, padding, 4),
                0L, 0L, null, headerWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                headerStyle, composer, 196656, 0, 65436
            )
            // This pairs with the header node, which makes the instructions column a sibling of
            // the header rather than its child.
            composer.I()

            // Instructions and actions
            val innerColumnMod = androidx.compose.foundation.a_2.a(modifier, mainColor, rectangleShape)
            val innerMeasurePolicy = H.p_2.a(verticalArrangement, startAlignment, composer, 0)
            val innerHash = composer.E()
            val innerLocals = composer.A()
            val innerMaterialized = androidx.compose.ui.e_2.c(innerColumnMod, composer)
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, innerMeasurePolicy, setMeasurePolicy)
            d0.O1_2.a(composer, innerLocals, setLocals)
            if (composer.m() || composer.f() != innerHash) {
                A.V_2.b(innerHash, composer, innerHash, setCompositeHash)
            }
            d0.O1_2.a(composer, innerMaterialized, setModifier)
            val instructionText = U0.g_2.a(R.string.action_add_or_drag_signers, composer)
            val instructionFontSize = m1.u_2.b(14)
            val instructionColor = U0.b_2.a(2131099745, composer)
            Z.i7_2.b(
                instructionText,
                androidx.compose.foundation.layout.f_2.j(modifier, padding, padding, 0.0f, 0.0f, 12),
                instructionColor, instructionFontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3120, 0, 130992
            )

            val rowMod = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                padding
            )
            val rowMeasurePolicy = H.A0_2.b(H.d_2.b, q0.c_2.a_2.j, composer, 6)
            val rowHash = composer.E()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.e_2.c(rowMod, composer)
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
            d0.O1_2.a(composer, rowLocals, setLocals)
            if (composer.m() || composer.f() != rowHash) {
                A.V_2.b(rowHash, composer, rowHash, setCompositeHash)
            }
            d0.O1_2.a(composer, rowMaterialized, setModifier)

            val addSignerText = U0.g_2.a(R.string.action_add_signer_1, composer)
            val fontWeightBold = d1.F_2.t
            val textSize = m1.u_2.b(16)
            val textColorAdd = U0.b_2.a(2131099795, composer)
            val addSignerTextStyle = Y0.J_2(textColorAdd, textSize, null, null, null, 0L, 0, 0L, 16777212)
            // Click handler that hides the sheet, created once and cached in the composition
            composer.K(-62224359)
            var hideAction = composer.f()
            val empty = d0.m_2.a_2.a
            val visibility = visibilityState
            if (hideAction === empty) {
                hideAction = HideVisibilityAction(visibility)
                composer.D(hideAction)
            }
            val onHide = hideAction as () -> Unit
            composer.C()
            val clickableMod = androidx.compose.foundation.b_2.c(modifier, false, null, onHide, 7)
            // This padding is shared by both clickable action texts, so they get the same spacing.
            val actionPadding = 8f
            Z.i7_2.b(
                addSignerText,
                androidx.compose.foundation.layout.f_2.f(clickableMod, actionPadding),
                0L, 0L, null, fontWeightBold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                addSignerTextStyle, composer, 196608, 0, 65436
            )
            H.G0_2.a(androidx.compose.foundation.layout.g_2.p(modifier, padding), composer)

            val sendInviteText = U0.g_2.a(R.string.action_send_invite, composer)
            val sendInviteSize = m1.u_2.b(16)
            val sendInviteColor = U0.b_2.a(2131099795, composer)
            val sendInviteTextStyle = Y0.J_2(sendInviteColor, sendInviteSize, null, null, null, 0L, 0, 0L, 16777212)
            // Recreate the send handler whenever one of its captured inputs changes
            composer.K(-62195472)
            val model = viewModel
            val email = signerEmail
            val name = signerName
            val onSelected = onSignerIndexSelected
            val scope = coroutineScope
            // Boolean or does not short-circuit, so every comparison still runs after an earlier
            // one reports a change. sheetState is passed on but not compared, so a new sheetState
            // alone does not rebuild the handler.
            val inputsChanged = composer.l(model) or composer.J(email) or composer.J(name) or
                composer.J(onSelected) or composer.l(scope)
            var sendAction = composer.f()
            // The handler is rebuilt when any compared input changed or the slot is still empty.
            // Otherwise the cached one is reused.
            if (inputsChanged || sendAction === empty) {
                sendAction = SendSignerInviteAction(model, sheetState, visibility, email, name, onSelected, scope)
                composer.D(sendAction)
            }
            val onSend = sendAction as () -> Unit
            composer.C()
            Z.i7_2.b(
                sendInviteText,
                androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.b_2.c(modifier, false, null, onSend, 7),
                    actionPadding
                ),
                0L, 0L, null, fontWeightBold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                sendInviteTextStyle, composer, 196608, 0, 65436
            )
            // These three calls pair with the row, the instructions column and the content column,
            // in that order. The icon box after them is still inside the outer box.
            composer.I()
            composer.I()
            composer.I()

            // Round close icon in the top end corner
            val iconBoxMod = androidx.compose.foundation.a_2.a(
                u0.f_2.a(
                    androidx.compose.foundation.layout.g_2.l(
                        boxScope.a(
                            androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 0.0f, padding, 30f, 3),
                            q0.c_2.a_2.c
                        ),
                        50f
                    ),
                    O.j_2.a
                ),
                mainColor,
                rectangleShape
            )
            val alignmentMid = q0.c_2.a_2.e
            val iconBoxMeasurePolicy = H.h_2.e(alignmentMid, false)
            val iconBoxHash = composer.E()
            val iconBoxLocals = composer.A()
            val iconBoxMaterialized = androidx.compose.ui.e_2.c(iconBoxMod, composer)
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.w(createNode)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, iconBoxMeasurePolicy, setMeasurePolicy)
            d0.O1_2.a(composer, iconBoxLocals, setLocals)
            if (composer.m() || composer.f() != iconBoxHash) {
                A.V_2.b(iconBoxHash, composer, iconBoxHash, setCompositeHash)
            }
            d0.O1_2.a(composer, iconBoxMaterialized, setModifier)
            val iconPainter = U0.d_2.a(2131231082, composer, 0)
            val contentScale = N0.j_2.a_2.a
            // The icon is centred twice: by its box's measure policy and by its own alignment
            // modifier. Both use alignmentMid.
            C.h0_2.a(iconPainter, "", boxScope.a(modifier, alignmentMid), null, contentScale, 0.0f, null, composer, 24624, 104)
            // These two pair with the icon box and then the outer box. The final call below pairs
            // with the root column.
            composer.I()
            composer.I()

            H.G0_2.a(H.Z0_2.a(H.Q0_2.a_2.c(composer).m), composer)
            composer.I()
        }
    }
}
