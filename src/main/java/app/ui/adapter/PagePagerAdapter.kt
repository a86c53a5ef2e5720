/*
 * Feeds a ViewPager one view per entry in pagePositions, each showing that page's JPEG from
 * cacheDir sized to pageWidth by pageHeight. pageCount, pagePositions, cacheDir and pageListener
 * must be set before the pager asks for pages. Taps, load errors and the building of the first
 * page are reported to pageListener, and each page's root view also serves as its key object.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import android.view.ViewGroup
import app.binding2.SignZoomBinding
import com.zoho.sign.sdk.editor.model.PagePositionModel
import java.io.File
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

class PagePagerAdapter : PagerAdapter() {

    var pageWidth: Int = 0
    var pageHeight: Int = 0
    var pageCount = 0
    var pagePositions: ArrayList<PagePositionModel> = ArrayList()
    var cacheDir: String = ""

    var pageListener: ZSSDKEditorActivity? = null

    override fun destroyItem(container: ViewGroup, position: Int, objects: Any) {
        // The key object is the binding's root view, so that root must stay a ConstraintLayout for
        // this cast to succeed.
        container.removeView(objects as ConstraintLayout)
    }

    override fun getCount(): Int {
        return pageCount
    }

    lateinit var gestureListener: PageTapListener
    /**
     * Both fields are replaced on every instantiateItem call, so they hold the detector of the
     * most recently built page.
     */
    lateinit var gestureDetector: GestureDetector

    // Called when a new page must be initialized
    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding = SignZoomBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        gestureListener = PageTapListener()
        gestureDetector = GestureDetector(container.context, gestureListener, null, true)
        binding.signImage.setOnTouchListener(GestureTouchListener(this))

        // This lookup sits outside the try, so pageCount must not exceed pagePositions.size.
        val pagePosition = pagePositions[position]

        val requestId = pagePosition.documentId
        val pageNum = pagePosition.pageNumber

        try {
            // For example, cacheDir "/c/", documentId "7" and page 2 give "/c/7/2.jpg", so
            // cacheDir needs its trailing separator.
            val imagePath = cacheDir + requestId + File.separator + pageNum + ".jpg"
            pageListener?.fitImageToPage(imagePath, true)
            binding.signImage.layoutParams.run {
                width = pageWidth
                height = pageHeight
            }

            // decodeFile returns null rather than throwing when the file can't be decoded, so that
            // case leaves the image empty without calling onLoadError.
            binding.signImage.setImageBitmap(
                BitmapFactory.decodeFile(imagePath, BitmapFactory.Options())
            )
        } catch (e: Exception) {
            e.printStackTrace()
            pageListener?.onLoadError()
        }


        val view = binding.root

        container.addView(view)
        view.tag = "Page$position"

        // This runs each time position 0 is built, which can happen again after the pager destroys
        // and recreates that page.
        if (position == 0) {
            pageListener?.onFirstPageReached()
        }

        return view
    }


    // Helps to know if the View object is the one returned by c()
    override fun isViewFromObject(view: View, objects: Any): Boolean {
        return view == objects
    }

    inner class PageTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            pageListener?.onViewTouched(e)
            return true
        }
    }
}
