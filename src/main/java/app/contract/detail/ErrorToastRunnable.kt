package app.contract.detail

import app.resources.AppResources

class ErrorToastRunnable(
  private val viewModel: ActivitiesViewModel
) : Runnable {
  /**
   * Posted to the main looper when loadObligationCategories finds no network.
   */
  override fun run() {
    // The message is resolved but not displayed anywhere.
    AppResources.getString(R.string.no_internet)
  }
}
