package app.base.common.error.message

/**
 * The texts the tab-page loaders refuse a page with (FragmentLoader and NavigationFragmentSource name them
 * differently). Their words are hidden strings in this app; like every decoder stand-in they are empty here.
 */
object ErrorMessages {
    private const val HIDDEN = ""

    @JvmStatic fun getErrorMessage() = HIDDEN
    @JvmStatic fun getSuffix() = HIDDEN
    @JvmStatic fun getSuffixTwo() = HIDDEN
    @JvmStatic fun getSuffixThree() = HIDDEN

    @JvmStatic fun defaultMessage() = HIDDEN
    @JvmStatic fun messagePrefix() = HIDDEN
    @JvmStatic fun secondPrefix() = HIDDEN
    @JvmStatic fun thirdPrefix() = HIDDEN
}
