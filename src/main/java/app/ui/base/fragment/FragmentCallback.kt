package app.ui.base.fragment

/**
 * 由 BaseFragment.callbackRef 持有，在页面可见与不可见时回调
 */
interface FragmentCallback {
    fun onResumed(fragment: BaseFragment)

    fun onPaused(fragment: BaseFragment)
}
