package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that take their theme from the app's own theme (through the manifest).
 */
open class CmCustomThemeActivity : AppCompatActivity()
