package ui.compose

import app.coroutine.Alignment
import androidx.compose.ui.e_2
import app.compose.lambda.ComposableLambda
import composition.ComposeKeyedUpdater
import graphics.Background
import graphics.ColorUtils
import layout.Arrangement
import layout.BoxLayout
import material.ProgressIndicators
import node.ComposeUiNode
import runtime.ComposeErrors
import runtime.Composer
import runtime.Updater

object ComposeConstants {
    @JvmField
    val defaultLayoutOptions = ComposableLambda(399864744, false) { composer: Composer, changed: Int ->
        // Run the body unless the inputs are unchanged and the composer may skip
        if ((changed and 3) != 2 || !composer.isSkipping()) {
            val modifier = androidx.compose.foundation.a_2.a(
                androidx.compose.ui.g_2.a_2.a,
                ColorUtils.white,
                Background.shape
            )
            val measurePolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.AlignmentCompanion.start, composer, 0)

            val maxSize = composer.currentKeyHash()
            val localMap = composer.currentLocals()
            val materialized = e_2.c(modifier, composer)

            // startNode and endNode must pair. Every update below applies to the node opened
            // between them.
            ComposeUiNode.ComposeUiNodeCompanion.ComposeNodeFactoryInstance.let {
                // An invalid applier is reported before any node is started.
                if (composer.currentApplier() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.startNode()
                // A new node is created on first insertion. On recomposition the existing node is
                // reused.
                if (composer.isInserting()) {
                    composer.createNode(it)
                } else {
                    composer.useNode()
                }
                Updater.set(
                    composer,
                    measurePolicy,
                    ComposeUiNode.ComposeUiNodeCompanion.setMeasurePolicy
                )

                Updater.set(
                    composer,
                    localMap,
                    ComposeUiNode.ComposeUiNodeCompanion.setLocals
                )

                val setKeyHash = ComposeUiNode.ComposeUiNodeCompanion.setKeyHash

                // The key hash is written on insertion, or when the remembered value no longer
                // matches the current hash.
                if (
                    composer.isInserting() ||
                    composer.rememberedValue() != maxSize
                ) {
                    ComposeKeyedUpdater
                        .applyKeyHash(
                            maxSize,
                            composer,
                            maxSize,
                            setKeyHash
                        )
                }


                Updater.set(
                    composer,
                    materialized,
                    ComposeUiNode.ComposeUiNodeCompanion.setModifier
                )

                // The indicator is emitted before endNode, so it becomes a child of this node.
                ProgressIndicators.progressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                composer.endNode()
            }
        } else {
            // Skipping keeps the output from the previous composition.
            composer.skipToGroupEnd()
        }
    }
}
