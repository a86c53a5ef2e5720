/*
 * Fills a lazy list with an optional header, a switch row and up to three sections picked by
 * stage. Stage -1 shows signers, groups and representatives, 1 shows signers and groups, 2 shows
 * only signers, and any other value, null included, shows no section. Each section adds a heading
 * row and a divider, then, when its list is non-null, a spacer and one row per entry. Avatars come
 * from listState.getFileDownloadUrl keyed by the zuid as text, and showHeader switches several
 * rows between two display variants.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyListScope
import app.api.UrlProvider
import coil.ImageLoader
import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerListContent3(
    val showHeader: Boolean,
    val stage: Int?,
    val signers: List<AddOrEditSignersList>?,
    val groups: List<AddOrEditSignersList>?,
    val extras: List<AddOrEditSignersList>?,
    val expanded: Boolean,
    val readOnly: Boolean,
    val onItemClick: (Boolean) -> Unit,
    val onEdit: (String) -> Unit,
    val listState: UrlProvider,
    val theme: ImageLoader,
    val onAdd: (AddOrEditSignersList) -> Unit,
    val onRemove: (AddOrEditSignersList) -> Unit,
    val groupContent: (AddOrEditSignersList, String) -> Unit,
    val onDelete: (Long) -> Unit,
    val onEditGroup: (AddOrEditSignersList) -> Unit,
    val onRemoveGroup: (AddOrEditSignersList) -> Unit,
    val onAddGroup: (AddOrEditSignersList) -> Unit,
    val onDeleteGroup: (Int) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(root: LazyListScope) {

        if (showHeader) {
            root.item(content = ComposableSingletons.headerContent)
        }
        // The switch row is added for every stage.
        val switchItem = SignerSwitchItem(expanded, showHeader, readOnly, onItemClick)
        root.item { with(switchItem) { invoke() } }

        if (stage == -1 || stage == 1 || stage == 2) {
            val textFieldItem = SignerTextFieldItem(onEdit, showHeader)
            root.item { with(textFieldItem) { invoke() } }
            root.item(content = ComposableSingletons.dividerContent)
            // A null list drops the spacer and the rows but keeps the heading and divider above.
            signers?.let { data ->
                root.item(content = ComposableSingletons.spacerContent)
                // Adds one item per signer. A tap on the avatar passes the signer's zuid (0 when
                // null) to onDelete.
                root.items(data.size) { index ->
                    val signer = data[index]
                    // Without the header every signer is shown enabled. With the header,
                    // isUserEnabled decides, and the mode passed below is 2 instead of 1.
                    val isEnabled = if (showHeader) signer.isUserEnabled else true
                    // Signer rows fill the first, third, fourth and fifth callback slots and leave
                    // the second as a no-op. Representative rows below fill the first, second and
                    // fourth slots and give no fifth.
                    renderSignerDetails(
                        isEnabled,
                        theme,
                        listState.getFileDownloadUrl(signer.zuid.toString()),
                        signer.zuid ?: 0L,
                        signer.name.orEmpty(),
                        signer.emailId.orEmpty(),
                        if (showHeader) 2 else 1,
                        readOnly,
                        showHeader,
                        signer.group,
                        { onAdd(signer) },
                        {},
                        { onRemove(signer) },
                        { text -> groupContent(signer, text) },
                        { onDelete(signer.zuid ?: 0L) }
                    )
                }
            }
        }

        if (stage == -1 || stage == 1) {
            val selectionItem = SignerSelectionItem(onEdit, showHeader)
            root.item { selectionItem(this) }
            root.item(content = ComposableSingletons.sectionDividerContent)
            groups?.let { g ->
                root.item(content = ComposableSingletons.secondSpacerContent)
                // One SignerListItemContent2 serves every group row, and each row only passes its
                // index into g.
                val groupItem = SignerListItemContent2(
                    g,
                    showHeader,
                    listState,
                    theme,
                    readOnly,
                    onEditGroup,
                    onRemoveGroup,
                    groupContent
                )
                root.items(g.size) { index -> with(groupItem) { Content(index) } }
            }
        }

        if (stage == -1) {
            val headerItem = SignerSectionHeaderItem(onEdit, showHeader)
            root.item { headerItem(this) }
            root.item(content = ComposableSingletons.clickableDividerContent)
            extras?.let { e ->
                root.item(content = ComposableSingletons.thirdSpacerContent)
                // Representatives get the menu with edit (by index) and delete.
                root.items(e.size) { index ->
                    val representative = e[index]
                    // Representatives are always enabled and use mode 3. indexOf runs at tap time
                    // and returns the index of the first equal entry.
                    renderSignerDetails(
                        true,
                        theme,
                        listState.getFileDownloadUrl(representative.zuid.toString()),
                        representative.zuid ?: 0L,
                        representative.name.orEmpty(),
                        representative.emailId.orEmpty(),
                        3,
                        readOnly,
                        showHeader,
                        representative.group,
                        { onAddGroup(representative) },
                        { onDeleteGroup(e.indexOf(representative)) },
                        {},
                        { text -> groupContent(representative, text) }
                    )
                }
            }
        }
    }
}
