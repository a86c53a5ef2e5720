/*
 * Gives reflectively built view models a BitmapTransform, preferring a singleton found by class
 * name over the blur action passed in.
 */
package app.blur

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnnotationViewModelFactory(
    izaImageAnnotationAction: BlurBitmapAction
) : ViewModelProvider.Factory {

    private val action = izaImageAnnotationAction

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Use the screenshot-testing fake when it is present, else the given action
        return modelClass.getConstructor(BitmapTransform::class.java).newInstance(
            try {
                // A missing class, a missing INSTANCE field or a failed cast all throw and fall to
                // the catch; getConstructor and newInstance failures are not caught.
                Class.forName(
                    "com.zoho.zennonix.screenshotTesting.ImageAnnotationActionFake"
                ).getDeclaredField("INSTANCE").get(null) as BitmapTransform
            } catch (ne: Exception) {
                action
            }
        )
    }
}
