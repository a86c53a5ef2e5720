package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the sign SDK's screens (editor, creator, field editing...).
 */
open class BaseActivity : AppCompatActivity()
