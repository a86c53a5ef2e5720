/*
 * Scrolls the binding's scroll view back to its top-left origin when run.
 */
package app.creator.observers

import app.binding2.ContentBindingBase

class ScrollToTopRunnable(private val binding: ContentBindingBase) : Runnable {
    override fun run() {
        binding.scrollView.scrollTo(0, 0)
    }
}
