/*
 * Holds a contact row binding, with its root as the item view.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ContactItemBinding

class ContactViewHolder(
    val binding: ContactItemBinding
) : RecyclerView.ViewHolder(binding.root)
