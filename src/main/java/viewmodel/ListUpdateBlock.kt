package viewmodel

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ListUpdateAction's coroutine body: removes the entry at index from the copy it was given and
 * hands the copy to the view model as its new attachment list.
 */
class ListUpdateBlock(
    private val list: MutableList<Uri>,
    private val index: Int,
    private val viewModel: SupportViewModel,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        list.removeAt(index)
        viewModel.updateUrisState(list)
        return Unit
    }
}
