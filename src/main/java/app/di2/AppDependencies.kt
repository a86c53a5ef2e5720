/*
 * Holds three lazy singletons; the registrar needs the manager, and the manager needs the app
 * context and the detector, so first reading repositoryLazy builds all three.
 */
package app.di2

import app.feedback.FeedbackController
import app.feedback.ShakeDetector
import app.feedback.ShakeFeedbackManager
import app.feedback.ShakeSensorRegistrar

object AppDependencies {
    val storeLazy = lazy { ShakeDetector() }
    val repositoryLazy = lazy {
        ShakeSensorRegistrar(contextStoreLazy.value)
    }
    val contextStoreLazy = lazy {
        val app = FeedbackController.module.getAppContext()
        val registrar = storeLazy.value
        ShakeFeedbackManager(app, registrar)
    }
}
