/*
 * Supplies a new MutableLiveData for cleaner item lists, with no value set, on each invocation.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Объект для создания MutableLiveData.
 */
internal object LiveDataFactory : Function0<MutableLiveData<List<CleanerItem>>> {
    override fun invoke(): MutableLiveData<List<CleanerItem>> {
        return MutableLiveData()
    }
}
