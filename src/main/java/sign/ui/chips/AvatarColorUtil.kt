package sign.ui.chips

import android.graphics.Color

/**
 * Picks the background colour of a contact's avatar from its initials: the same initials always
 * give the same colour.
 */
class AvatarColorUtil private constructor() {

    private val colors = intArrayOf(
        Color.parseColor("#E57373"),
        Color.parseColor("#F06292"),
        Color.parseColor("#BA68C8"),
        Color.parseColor("#7986CB"),
        Color.parseColor("#4FC3F7"),
        Color.parseColor("#4DB6AC"),
        Color.parseColor("#81C784"),
        Color.parseColor("#FFB74D"),
        Color.parseColor("#A1887F"),
        Color.parseColor("#90A4AE")
    )

    fun getColorCode(initials: String): Int = colors[Math.floorMod(initials.uppercase().hashCode(), colors.size)]

    fun getColor(initials: String): Int = getColorCode(initials)

    companion object {
        @JvmStatic
        val instance = AvatarColorUtil()

        fun getColor(initials: String): Int = instance.getColor(initials)
    }
}
