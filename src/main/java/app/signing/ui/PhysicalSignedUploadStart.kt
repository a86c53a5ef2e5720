package app.signing.ui

import android.content.Context
import app.signing.DocumentViewModel2
import app.signing.PhysicalSignedUpload

/** Uploads the chosen physically signed document; the outcome goes to networkState (PhysicalSignedUpload). */
suspend fun DocumentViewModel2.physicalSignedUpload(context: Context) = PhysicalSignedUpload(this, context).upload()
