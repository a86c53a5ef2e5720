package pages

import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.pdfviewer.model.PDFPagePositionModel
import java.io.File

/**
 * Shows a document's pages one per view, each from the image rendered for it:
 * rootDirectory/documentId/pageNumber.jpg (no documentId folder when the id is empty).
 */
class PdfPagesAdapter(val config: PdfPagesAdapterConfig) :
    ListAdapter<PDFPagePositionModel, PdfPagesAdapter.PageHolder>(PageDiff) {

    /** Options for the pages; the viewer uses the defaults. */
    class PdfPagesAdapterConfig

    var rootDirectory: String = ""
    var viewerHeight: Int = 0
    var width: Int = 0

    /** ViewPager2 takes only pages that fill it: the page image sits centred in a full-size frame. */
    class PageHolder(val pageView: ImageView) : RecyclerView.ViewHolder(FrameLayout(pageView.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(pageView)
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val pageView = ImageView(parent.context)
        pageView.layoutParams = FrameLayout.LayoutParams(
            if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
            if (viewerHeight > 0) viewerHeight else ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        pageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PageHolder(pageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = getItem(position)
        val image = File(File(rootDirectory, page.documentId), "${page.pageNumber}.jpg")
        holder.pageView.setImageBitmap(if (image.exists()) BitmapFactory.decodeFile(image.path) else null)
    }

    private object PageDiff : DiffUtil.ItemCallback<PDFPagePositionModel>() {
        override fun areItemsTheSame(oldItem: PDFPagePositionModel, newItem: PDFPagePositionModel) =
            oldItem.documentId == newItem.documentId && oldItem.pageNumber == newItem.pageNumber

        override fun areContentsTheSame(oldItem: PDFPagePositionModel, newItem: PDFPagePositionModel) = oldItem == newItem
    }
}
