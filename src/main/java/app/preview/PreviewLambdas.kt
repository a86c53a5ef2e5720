/*
 * Holds three values, each built once by l0.a_2 around one composable singleton: title text,
 * document icon and back icon.
 */
package app.preview

object PreviewLambdas {

    val titleTextContent = l0.a_2(-585647948, false, PreviewTitleText)
    val iconContent = l0.a_2(1208537397, false, PreviewImageIcon)
    val backIconContent = l0.a_2(-602454018, false, BackIconButton)
}
