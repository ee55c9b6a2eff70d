/*
 * Hands a Fragment, wrapped in a Resource, to a Consumer2 callback. One special type is built
 * right away through FragmentHost, and every other type is looked up through TabHelper inside the
 * activity's lifecycleScope. Failures reach the consumer as a Resource.create message rather than
 * as exceptions.
 */
package app.fragment.viewmodel

import ads.fragment.FragmentHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.resource.Consumer2
import app.resource.Resource
import app.strings.ByteStringDecoder
import app.feature.main.ui.tab.TabHelper
import com.mv.bl.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    companion object {
        @JvmField
        val tag = ByteStringDecoder.decode(byteArrayOf(), 122)
    }

     /**
      * Neither activity nor type is used here; buildFragment always gets 0 and one fixed decoded
      * string, and a null result becomes an error Resource.
      */
     private fun deliverBuiltFragment(
        activity: FragmentActivity,
        type: String,
        consumer: Consumer2<Resource<Fragment>>
    ) {
        val fragment = FragmentHost.get().buildFragment(0, StringDecoder.decodeString(byteArrayOf(), 44))
        consumer.accept(
          if (fragment != null) Resource.ofSuccess<Fragment>(fragment)
          else Resource.create<Fragment>(message = StringDecoder.decodeString(byteArrayOf(), 114))
        )
    }

     /**
      * The special type calls the consumer before this returns, while all other types call it
      * later from a coroutine that stops if the activity's lifecycle is destroyed first.
      */
     fun loadFragment(activity: FragmentActivity, type: String, consumer: Consumer2<Resource<Fragment>>) {
        if (type == ByteStringDecoder.decode(byteArrayOf(), 12)) {
            deliverBuiltFragment(activity, type, consumer)
            return
        }
        activity.lifecycleScope.launch {
            consumer.accept(findFragment(activity, type))
        }
    }

    private suspend fun findFragment(activity: FragmentActivity, type: String): Resource<Fragment> {
        val result = run {
            // If no tab matches the type, the run block returns an error Resource at once and
            // loads nothing.
            val tabInfo = TabHelper.findTabByType(type) ?: return@run Resource.create<Fragment>(message = StringDecoder.decodeString(byteArrayOf(), 44))
            val observable = TabHelper.loadFragment(activity, tabInfo)
            try {
                // This suspends until the observable's first emission, and an empty completion
                // yields null.
                val fragment = observable.awaitFirstOrNull()
                if (fragment != null) Resource.ofSuccess<Fragment>(fragment)
                else Resource.create<Fragment>(message = StringDecoder.decodeString(byteArrayOf(), 65))
            } catch (throwable: Throwable) {
                // Errors from the observable are printed and turned into an error Resource instead
                // of escaping the coroutine.
                throwable.printStackTrace()
                Resource.create<Fragment>(message = ByteStringDecoder.decode(byteArrayOf(), 40))
            }
        }
        return result ?: Resource.create<Fragment>(message = StringDecoder.decodeString(byteArrayOf(), 22))
    }
}
