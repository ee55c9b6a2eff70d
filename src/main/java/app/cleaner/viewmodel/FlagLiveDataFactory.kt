/*
 * Each call of instance yields a separate MutableLiveData initialised to false.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

/** 标志构造 */
object FlagLiveDataFactory {
    @JvmStatic
    val instance: () -> MutableLiveData<Boolean> =
        { MutableLiveData<Boolean>(false) }
}
