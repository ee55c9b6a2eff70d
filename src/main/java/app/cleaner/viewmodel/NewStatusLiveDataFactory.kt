/*
 * Creates a new Boolean MutableLiveData whose initial value is false.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

fun newStatusLiveData(): MutableLiveData<Boolean> = MutableLiveData(false)
