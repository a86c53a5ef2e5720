/*
 * Unless the skip check holds, shows the title through DocumentName, passing bits 4–6 of flags
 * moved to bits 1–3; flags 0x30 gives 6.
 */
package app.preview

class TitledPreviewContent(
    private val title: String,
    private val flags: Int
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            DocumentName(title, composer, flags shr 3 and 0xe)
        }
    }
}
