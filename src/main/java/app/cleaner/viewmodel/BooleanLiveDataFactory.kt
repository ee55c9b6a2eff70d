/*
 * Each call of instance builds a new MutableLiveData that starts at false.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

/** 布尔构造 */
object BooleanLiveDataFactory {
    @JvmStatic
    val instance: () -> MutableLiveData<Boolean> = { MutableLiveData<Boolean>(false) }
}
