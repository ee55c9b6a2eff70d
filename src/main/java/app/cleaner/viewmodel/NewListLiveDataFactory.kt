package app.cleaner.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * A small helper to create fresh LiveData instances.
 */
fun newListLiveData(): MutableLiveData<List<MediaItem>> = MutableLiveData()
