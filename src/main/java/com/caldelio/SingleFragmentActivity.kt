/*
 * isInitAllowed resolves the fragment first. It uses the PageCache entry, or else reflectively
 * creates the class named in this activity's meta-data, and it logs how long that fallback took.
 * onCreate then routes the toolbar and system back actions through navigateBack. When validFlag
 * holds, it attaches the fragment to containerId.
 */
package com.caldelio

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.codec.strings.common.internal.TextDecoder
import app.logging.facade.LogManager
import app.ui.base.BaseCacheActivity
import app.cache2.PageCache
import com.axh.app.R
import com.mv.bl.StringDecoder

/**
 * Hosts a single fragment, taken from the page cache or created from the class
 * named in the activity's meta-data.
 */
open class SingleFragmentActivity : BaseCacheActivity() {

	companion object {
		@JvmField
		val FRAGMENT_KEY = TextDecoder.decodeString(byteArrayOf(), 250)
		@JvmField
		val TAG_KEY = TextDecoder.decodeString(byteArrayOf(), 103)
	}

	/**
	 * Only loadFragment assigns this, but other classes can read it.
	 */
	var fragment: Fragment? = null
		private set

	/**
	 * Must be changed before onCreate commits the transaction to take effect.
	 */
	var containerId: Int = android.R.id.content

	/**
	 * Loads the fragment as a side effect and returns false when neither source produced one.
	 */
	override fun isInitAllowed(): Boolean {
		loadFragment()
		return fragment != null
	}

	override fun initViews() {}

	/**
	 * Pops fragment history first, so back only closes the activity once the back stack is empty.
	 */
	private fun navigateBack() {
		if (supportFragmentManager.backStackEntryCount > 0) {
			supportFragmentManager.popBackStack()
		} else {
			finish()
		}
	}

	private fun loadFragment() {
		PageCache.getInstance()
		fragment = PageCache.getInstance().get(StringDecoder.decode(byteArrayOf(), 21)) as? Fragment

		if (fragment == null) {
			val prefix = TextDecoder.decodeString(byteArrayOf(), 90)
			val now = System.currentTimeMillis()
			// A failed lookup becomes null, so missing meta-data simply leads to no fragment.
			val info = try {
				packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
			} catch (_: Exception) {
				null
			}
			val className = info?.metaData?.getString(TextDecoder.decodeString(byteArrayOf(), 234))
			// True only for a non-null, non-empty class name.
			if (className?.isEmpty() == false) {
				// A missing class, a missing public no-argument constructor, a constructor that
				// throws, or an instance that is not a Fragment all leave the fragment null.
				fragment = try {
					val clazz = Class.forName(className)
					val instance = clazz.getConstructor().newInstance()
					instance as? Fragment
				} catch (_: Exception) {
					null
				}
			}
			val spent = System.currentTimeMillis() - now
			LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 90))
				.debug("[" + prefix + StringDecoder.decode(byteArrayOf(), 240) + spent + TextDecoder.decodeString(byteArrayOf(), 89))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		findViewById<Toolbar>(R.id.sdq)?.setNavigationOnClickListener {
			navigateBack()
		}
		onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				navigateBack()
			}
		})

		// The back handlers are registered before this check, so they are in place even when the
		// activity finishes here.
		if (!validFlag) {
			finishSilently()
			return
		}

		val frag = fragment
		if (frag != null) {
			val transaction = supportFragmentManager.beginTransaction()
			// The class name serves as the tag, so findFragmentByTag can locate the fragment
			// later.
			transaction.replace(containerId, frag, frag.javaClass.name)
			transaction.commit()
		}
	}
}
