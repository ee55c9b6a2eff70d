/*
 * Creates a new MutableLiveData holding a Boolean that starts as false.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

fun newFlagLiveData(): MutableLiveData<Boolean> = MutableLiveData(false)
