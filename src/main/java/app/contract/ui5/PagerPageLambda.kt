/*
 * Page content chosen by page number: page 0 shows instance details, page 1 shows the sortable
 * instances list, and any other page emits an empty group. Each callback is cached in the
 * composer: it is read with f, rebuilt and stored with D when a key check is true or f yields the
 * marker, and cast back otherwise. Neither pagerScope nor changed is read.
 */
package app.contract.ui5

import com.zoho.common.model.ActivityItemModel
import app.contract.detail.RecurringViewModel
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ActionRunner

/**
 * Builds the pages of the HorizontalPager.
 */
class PagerPageLambda(

    val item: ActivityItemModel?,
    val viewModel: RecurringViewModel,

    val contractId: String?,
    val contractName: String?,

    val instanceId: String?,
    val status: Int?,

    val onClick: () -> Unit,

    val selectedState: d0.u0_2<Boolean>
) : (L.O_2, Int, d0.m_2, Int) -> Unit {

    override fun invoke(pagerScope: L.O_2, page: Int, composer: d0.m_2, changed: Int) {

        val empty = d0.m_2.a_2.a

        when (page) {

            0 -> {

                // Each branch and each cache step calls K with its own key and ends with C, so the
                // K and C calls stay paired on every path.
                composer.K(-1696012755)

                composer.K(2023517305)
                val onClickChanged = composer.J(onClick)
                var rememberedAction = composer.f()
                if (onClickChanged || rememberedAction == empty) {
                    // Page 0 wraps onClick in RunAction, while page 1 uses ActionRunner with 1.
                    rememberedAction = RunAction(onClick)
                    composer.D(rememberedAction)
                }
                val action = rememberedAction as () -> Unit
                composer.C()

                composer.K(2023521966)
                // Keyed on viewModel alone, so only a different view model produces a new
                // SelectFirstItemAction.
                val viewModelChanged = composer.l(viewModel)
                var rememberedSelect = composer.f()
                if (viewModelChanged || rememberedSelect == empty) {
                    rememberedSelect = SelectFirstItemAction(viewModel)
                    composer.D(rememberedSelect)
                }
                val selectAction = rememberedSelect as () -> Unit
                composer.C()

                showInstanceDetails(
                    item,
                    viewModel,
                    contractId,
                    contractName,
                    instanceId,
                    status,
                    action,
                    selectAction,
                    composer,
                    ActivityItemModel.`$stable`
                )
                composer.C()
            }

            1 -> {

                composer.K(-1695133595)

                // May be null; it is passed to showSortableList unchanged.
                val instances = item?.instances

                composer.K(2023536601)
                val onClickChanged = composer.J(onClick)
                var rememberedAction = composer.f()
                if (onClickChanged || rememberedAction == empty) {
                    rememberedAction = ActionRunner(onClick, 1)
                    composer.D(rememberedAction)
                }
                val action = rememberedAction as () -> Unit
                composer.C()

                composer.K(2023541801)
                // or does not short-circuit, so all three checks run. For example, a true
                // J(selectedState) still calls l(viewModel) and l(item), and any true result
                // rebuilds the callback.
                val keysChanged = composer.J(selectedState) or composer.l(viewModel) or composer.l(item)
                var rememberedCallback = composer.f()
                if (keysChanged || rememberedCallback == empty) {
                    rememberedCallback = PagerActionLambda(viewModel, item, selectedState)
                    composer.D(rememberedCallback)
                }
                val actionCallback = rememberedCallback as (Int, String) -> Unit
                composer.C()

                showSortableList(
                    instances,
                    viewModel,
                    instanceId,
                    action,
                    actionCallback,
                    composer,
                    0
                )
                composer.C()
            }

            else -> {
                // Pages past 1 render nothing but still open and close a group.
                composer.K(-1694074728)
                composer.C()
            }
        }
    }
}
