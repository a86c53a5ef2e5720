// Stand-in for the data-binding library's DataBindingUtil under the obfuscated name that the decompiled code calls:
// b inflates a layout and binds it (the library's inflate with a binding component). It hands on to
// androidx.databinding.DataBindingUtil.
package b2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object f_2 {

    @JvmStatic
    fun <T : ViewDataBinding> b(
        inflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
        component: DataBindingComponent?
    ): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component)
}
