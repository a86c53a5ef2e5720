/*
 * Re-runs ActionButton with the stored model and passes changed with its lowest bit set through
 * d0.T0_2.a, so 2 becomes 3.
 */
package app.preview

class PreviewPlaceholder(
    private val model: SheetContentRenderer,
    private val changed: Int
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, invocationFlags: Int) {
        ActionButton(model, composer, d0.T0_2.a(changed or 1))
    }
}
