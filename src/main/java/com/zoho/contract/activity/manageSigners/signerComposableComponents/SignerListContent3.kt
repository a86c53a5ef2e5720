package com.zoho.contract.activity.manageSigners.signerComposableComponents

import I.A_2
import H3.g_2
import T.F_2
import com.zoho.contract.viewmodel.AddOrEditSignersList
import kotlin.jvm.functions.Function1

/**
 * Sections depend on stage: -1 shows all three, 1 the first two, 2 only the first. Any other
 * value, null included, shows only the optional header and the switch.
 */
class SignerListContent3(
    val showHeader: Boolean,
    val stage: Int?,
    val signers: List<AddOrEditSignersList>?,
    val groups: List<AddOrEditSignersList>?,
    val extras: List<AddOrEditSignersList>?,
    val expanded: Boolean,
    val readOnly: Boolean,
    val onItemClick: (Int) -> Unit,
    val onEdit: (String) -> Unit,
    val listState: B8.a_2,
    val theme: g_2,
    val onAdd: (Long) -> Unit,
    val onRemove: (String?) -> Unit,
    val groupContent: (Int, AddOrEditSignersList) -> Unit,
    val onDelete: (Int) -> Unit,
    val onEditGroup: (Int) -> Unit,
    val onRemoveGroup: (Int) -> Unit,
    val onAddGroup: (Boolean) -> Unit,
    val onDeleteGroup: (Int) -> Unit
) : Function1<A_2, Unit> {

    override fun invoke(root: A_2) {

        if (showHeader) {
            // The header is added only when showHeader is set, ahead of the switch item.
            root.a(null, null, ComposableSingletons.headerContent)
        }
        root.a(
            null,
            null,
            l0.a_2(-1950881803, true, SignerSwitchItem(expanded, showHeader, readOnly, onItemClick))
        )

        if (stage == -1 || stage == 1 || stage == 2) {
            root.a(null, null, l0.a_2(398419970, true, SignerTextFieldItem(onEdit, showHeader)))
            root.a(null, null, ComposableSingletons.dividerContent)
            // With null signers, the heading and divider are still added, but no spacer or rows.
            signers?.let { data ->
                root.a(null, null, ComposableSingletons.spacerContent)
                // Adds one item per signer, and its content type is looked up by index.
                root.d(
                    data.size,
                    null,
                    SignerContentTypeAtIndex(SignerContentType.INSTANCE, data),
                    l0.a_2(
                        -632812321,
                        true,
                        SignerItemContent(
                            data,
                            showHeader,
                            listState,
                            theme,
                            readOnly,
                            onAdd,
                            onRemove,
                            groupContent,
                            onDelete
                        )
                    )
                )
            }
        }

        if (stage == -1 || stage == 1) {
            root.a(null, null, l0.a_2(-633041247, true, SignerSelectionItem(onEdit, showHeader)))
            root.a(null, null, ComposableSingletons.sectionDividerContent)
            // With null groups, the heading and divider are still added, but no spacer or rows.
            groups?.let { g ->
                root.a(null, null, ComposableSingletons.secondSpacerContent)
                root.d(
                    g.size,
                    null,
                    GroupContentTypeAtIndex(GroupContentType.INSTANCE, g),
                    l0.a_2(
                        -632812321,
                        true,
                        SignerListItemContent2(
                            g,
                            showHeader,
                            listState,
                            theme,
                            readOnly,
                            onEditGroup,
                            onRemoveGroup,
                            groupContent
                        )
                    )
                )
            }
        }

        if (stage == -1) {
            root.a(null, null, l0.a_2(-1664502464, true, SignerToggleItem(onEdit, showHeader)))
            root.a(null, null, ComposableSingletons.clickableDividerContent)
            // With null extras, the heading and divider are still added, but no spacer or rows.
            extras?.let { e ->
                root.a(null, null, ComposableSingletons.thirdSpacerContent)
                root.d(
                    e.size,
                    null,
                    F_2(1, ExtraContentType.INSTANCE, e),
                    l0.a_2(
                        -632812321,
                        true,
                        ExtraSignerItemContent(
                            e,
                            showHeader,
                            listState,
                            theme,
                            readOnly,
                            onAddGroup,
                            onDeleteGroup,
                            e,
                            groupContent
                        )
                    )
                )
            }
        }
    }
}
