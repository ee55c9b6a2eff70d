/*
 * Delegates the image list check to the view model's checkFirstList.
 */
package app.cleaner.viewmodel

internal suspend fun firstListCheck(viewModel: CleanerViewModel, items: List<CleanerItem>): Boolean {
    return viewModel.checkFirstList(items)
}
