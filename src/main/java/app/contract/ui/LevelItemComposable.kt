/*
 * Renders one card of a lazy list. Invoking it with an index draws the level item at that index
 * through LevelItemCard, passing the fragment manager and both callbacks along unchanged. The item
 * scope is not used, and an index outside levelItems throws.
 */
package app.contract.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.api.UrlProvider
import app.image.ImageIdCallback
import com.zoho.contract.model.previousapprovaldata.LevelItem

internal class LevelItemComposable(val levelItems:List<LevelItem>,private val supportFragmentManager: FragmentManager, private val orgListState: ImageIdCallback, private val navController: UrlProvider){
@Composable
operator fun invoke(itemScope: LazyItemScope, i:Int) {
    LevelItemCard(supportFragmentManager, levelItems[i], orgListState, navController)
}

}
