package com.zoho.sign.sdk.profile.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SearchFieldBinding
import app.jalrotec.FontSearchWatcher
import app.jalrotec.FontSelectListener
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.ZSSDKFontStyle

/**
 * A text field's font list (R.array.fonts, each name in its own ZSSDKFontStyle face) with a search box:
 * the list shows the fonts whose name holds [searchQuery]; a tapped font goes to [onFontSelected] by its index.
 */
class ZSSDKFontPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val fonts: Array<String> = resources.getStringArray(R.array.fonts)
    var searchQuery = ""
    var selectedIndex = -1
    var onFontSelected: ((Int) -> Unit)? = null
    val binding: SearchFieldBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sign_sdk_font_picker, this, true)

    /** Rows of the fonts matching the query; each row keeps its font's index in the whole list. */
    val fontsAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private fun shown() = fonts.indices.filter { fonts[it].contains(searchQuery, ignoreCase = true) }
        override fun getItemCount() = shown().size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(MaterialTextView(parent.context).apply {
            textSize = 18f; setPadding(32, 24, 32, 24) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val fontIndex = shown()[position]
            (holder.itemView as MaterialTextView).apply {
                text = fonts[fontIndex]; typeface = ZSSDKFontStyle.entries[fontIndex].getTypeface(context); isSelected = fontIndex == selectedIndex
                setOnClickListener(FontSelectListener(this@ZSSDKFontPickerView, fontIndex))
            }
        }
    }

    init {
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.adapter = fontsAdapter
        binding.searchInput.addTextChangedListener(FontSearchWatcher(this))
    }

    companion object {
        @JvmStatic
        fun selectFont(fontPicker: ZSSDKFontPickerView, index: Int) {
            fontPicker.selectedIndex = index
            fontPicker.fontsAdapter.notifyDataSetChanged()
            fontPicker.onFontSelected?.invoke(index)
        }
    }
}
