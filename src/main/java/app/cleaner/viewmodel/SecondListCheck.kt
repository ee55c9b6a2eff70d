/*
 * Delegates the video list check to the view model's checkSecondList.
 */
package app.cleaner.viewmodel

internal suspend fun secondListCheck(viewModel: CleanerViewModel, items: List<CleanerItem>): Boolean {
    return viewModel.checkSecondList(items)
}
