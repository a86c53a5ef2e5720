/*
 * Removes a sub-field row when its remove icon is tapped, moving the removed DomainSubField into
 * the edit activity's viewModel.subFields and hiding the list once it is empty.
 */
package app.ui.adapter

import android.view.View

class RemoveFieldClickListener(
    private val adapter: SubFieldsAdapter,
    private val holder: TextInputViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val watcher = this
        with(adapter.listener) {
            // The position is read at click time so the row's current place is used. A detached
            // holder gives an index that removeAt rejects, and the list is then resubmitted
            // unchanged.
            val index = watcher.holder.adapterPosition
            val items = radioButtonAdapter.currentList.toMutableList().apply {
                try {
                    val subField = removeAt(index)
                    viewModel.subFields.add(subField)
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
            }

            if (items.isNotEmpty()) {
                radioButtonAdapter.submitList(items)
            } else {
                radioButtonAdapter.submitList(items)
                binding.itemList.visibility = View.GONE
            }
        }
    }
}
