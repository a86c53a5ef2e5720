package binding

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding2.OnboardingBinding
import com.zoho.contracts.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The PDF page viewer's screen: DataBindingUtil.setContentView with the viewer's layout goes
 * through the app's mapper, which loads the sign SDK's mapper by name, and returns the viewer's
 * binding holding the screen's own views (the document name and the page pager).
 * (The viewer activity itself reads its window's display in onCreate, which Robolectric's activity
 * contexts refuse, so the layout is set on a plain host activity with the app's theme.)
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerBindingTest {

    @Test
    fun viewerLayoutBindsThroughTheSignSdkMapper() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Main)
        controller.setup().use {
            val activity = it.get()
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_sign_sdk_pdf_viewer)
            assertTrue(binding is OnboardingBinding)
            binding as OnboardingBinding
            assertSame(activity.findViewById<TextView>(R.id.pdf_viewer_name), binding.titleView)
            assertSame(activity.findViewById<ViewPager2>(R.id.pdf_viewer_pager), binding.pager)
        }
    }
}
