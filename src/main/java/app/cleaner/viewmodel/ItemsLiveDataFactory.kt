/*
 * Each call gives a new list LiveData with no initial value, so value reads null until set.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

/** 模型列表构造 */
object ItemsLiveDataFactory {
    @JvmStatic
    val instance: () -> MutableLiveData<List<CleanerItem>> =
        { MutableLiveData<List<CleanerItem>>() }
}
