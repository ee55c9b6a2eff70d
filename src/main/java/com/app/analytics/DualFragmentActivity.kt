/*
 * Shows two fragments side by side. When the activity is created, it reads a
 * RouteNavigator.RouteRequest from the shared PageCache, copies it onto this activity and stores
 * it again under a second key. It then builds two CachedViewFragment instances through the
 * ARouter-based router and puts each one into its own container. Activity results go to a
 * WebViewModel that is created lazily.
 */
package com.app.analytics

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.codec.strings.common.internal.TextDecoder
import app.ui.base.BaseCacheActivity
import app.ui.base.CachedViewFragment
import app.cache2.PageCache
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.feature.web.page.ui.RouteNavigator
import app.feature.web.page.ui.WebViewModel
import com.axh.app.R
import com.mv.bl.StringDecoder

class DualFragmentActivity : BaseCacheActivity() {

    @JvmField
    var ready = false

    private val firstContainerId = R.id.rb

    private val secondContainerId = R.id.y_e

    @JvmField
    var firstKey: String = ""
    @JvmField
    var secondKey: String = ""
    @JvmField
    var thirdKey: String = ""
    @JvmField
    var lookupKey: String = TextDecoder.decodeString(byteArrayOf(), 249)

    /**
     * Created on first access and scoped to this activity, so the same WebViewModel instance
     * survives configuration changes. NewInstanceFactory requires a no-argument constructor.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WebViewModel::class.java]
    }

    override fun initViews() {
        setContentView(R.layout.as8)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageCache.getInstance()
        val req = PageCache.getInstance()
            .get(StringDecoder.decode(byteArrayOf(), 170)) as? RouteNavigator.RouteRequest
        // The safe cast yields null both when nothing is cached and when the cached object has
        // another type. In either case there is no request to show, so the activity closes.
        if (req == null) {
            finish()
            return
        }
        req.copyToEvent(this)
        PageCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 43), req)

        // The hard cast needs the route to resolve to a CachedViewFragment. A null or different
        // result makes onCreate throw.
        val first = NavigationRouter.getInstance()
            .build(TextDecoder.decodeString(byteArrayOf(), 2))
            .navigation() as CachedViewFragment
        val second = NavigationRouter.getInstance()
            .build(TextDecoder.decodeString(byteArrayOf(), 11))
            .navigation() as CachedViewFragment

        showFragment(first, firstContainerId)
        showFragment(second, secondContainerId)
    }

    /**
     * Each call commits its own asynchronous transaction. The replace removes whatever fragment
     * already occupies that container.
     */
    private fun showFragment(fragment: CachedViewFragment, containerId: Int) {
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(containerId, fragment)
        tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        tx.commit()
    }
}
