package app.contract.ui2

import android.content.Intent
import android.widget.Toast
import androidx.navigation.NavController
import app.R
import app.resources.AppResources
import app.context.ContextStrings
import com.zoho.contract.activity.RevisionFilterActivity
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.ScreenNavigation

/**
 * Any mode other than 0 treats target as a NavController and goes to the sign screen; mode 0 does
 * nothing here.
 */
private class RevisionFilterHandler(
    private val mode: Int,
    private val target: Any
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        // Mode 0 (the revisions tab opening its filter screen) now stands in AmendmentRevisionFragment.
        if (mode != 0) {
            if (p1!!) {
                ScreenNavigation.navigate(target as NavController, Screen.SignScreen)
            }
        }
    }
}
