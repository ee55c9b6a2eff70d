/*
 * Backs a storage-cleaner screen by holding lazily created LiveData for two item lists, the
 * current selection, select-all, progress and scanning flags. Work such as scanning, selecting,
 * removing and deleting is started in viewModelScope and often handed to top-level functions that
 * receive this view model. Deletions run on the IO dispatcher and report a single Boolean result
 * through an RxJava Consumer. A private selection-mode flag is the source of truth, and its
 * LiveData only mirrors it.
 */
package app.cleaner.viewmodel

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.generated.nodes.BaseViewModel
import app.codec.strings.StringDecoder
import app.init.FragmentUtils
import app.init.Logger2
import app.media.entity.PhotoEntity
import app.media.entity.VideoEntity
import app.media.loader.MediaStorageHelper
import com.valrolix.vtlsv.MediaDatabase
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper

class CleanerViewModel : BaseViewModel() {

    // 数据状态
    val selectionModeLiveData: MutableLiveData<Boolean> by lazy(::newStatusLiveData)
    /**
     * Each LiveData is created by its lazy factory on first access, not when the view model is
     * built.
     */
    val cacheItemsLiveData: MutableLiveData<List<CleanerItem>> by lazy(::newListLiveData)
    val secondaryItemsLiveData: MutableLiveData<List<CleanerItem>> by lazy(ItemsLiveDataFactory.instance)
    val selectedItemsLiveData: MutableLiveData<List<CleanerItem>> by lazy(LiveDataFactory)
    val selectAllLiveData: MutableLiveData<Boolean> by lazy(BooleanLiveDataFactory.instance)
    val progressLiveData: MutableLiveData<Boolean> by lazy(FlagLiveDataFactory.instance)
    val scanningLiveData: MutableLiveData<Boolean> by lazy(::newFlagLiveData)

    // 状态管理
    private var selectionMode = false

    fun scanStorage(longTimeCheck: Boolean = false) {
        viewModelScope.launch { updateSelection(longTimeCheck, this@CleanerViewModel) }
    }

    fun deleteSelectedFiles(
        list1: List<CleanerItem>,
        list2: List<CleanerItem>,
        consumer: Consumer<Boolean>
    ) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // The infix `and` does not short-circuit, so the second list is still
                    // processed when the first returns false.
                    cleanJunkInIo(list1) and deleteFilesInIo(list2)
                }
                // This runs back on viewModelScope's main dispatcher, so the consumer may touch
                // UI; any exception from either list reports false instead.
                consumer.accept(result)
            } catch (e: Exception) {
                consumer.accept(false)
            }
        }
    }

    /**
     * Wrapped in its own IO context, so it can be called from any dispatcher.
     */
    suspend fun deleteFilesInIo(list: List<CleanerItem>): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // Only items flagged as selected are handled; an empty result still returns true.
                val itemsToDelete = list.filter { it.isSelected }.toMutableList()

                // 批量删除数据库记录
                MediaDatabase.videoDao().deleteAll(itemsToDelete.map { it.entity!! })

                // 删除文件
                itemsToDelete.forEach { item ->
                    MediaStorageHelper.saveVideoToGallery(
                        FragmentUtils.getApplication(), item.entity?.privacyPath ?: ""
                    )

                    // For each item, the gallery call on its privacy path finishes before the file
                    // at that path is deleted.
                    MediaStorageHelper.deleteFile(item.entity?.privacyPath ?: "")
                }

                true
            } catch (e: Exception) {
                Logger2.logDebug(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        179
                    ) + e.message
                )
                // Any failure, such as a selected item with a null entity hitting the `!!`, ends
                // here, and earlier database or file deletions are not rolled back.
                false
            }
        }

    suspend fun checkSecondList(list: List<CleanerItem>): Boolean =
        withContext(Dispatchers.IO) { commitSelectedItems(list) }

    private suspend fun cleanJunkInIo(list: List<CleanerItem>): Boolean =
        withContext(Dispatchers.IO) { saveSelectedItems(list) }

    suspend fun checkFirstList(list: List<CleanerItem>): Boolean =
        withContext(Dispatchers.IO) { app.cleaner.viewmodel.saveSelectedItems(list) }

    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        // postValue is asynchronous, so the LiveData may briefly lag behind the field.
        selectionModeLiveData.postValue(selectionMode)
        if (!selectionMode) {
            selectedItemsLiveData.postValue(mutableListOf())
        }
    }

    fun isAllSelected(): Boolean {
        val selected = selectedItemsLiveData.value?.size ?: 0
        val total = (cacheItemsLiveData.value?.size ?: 0) + (secondaryItemsLiveData.value?.size ?: 0)
        // Compares against both lists combined: 5 selected of 2 cache plus 3 secondary items gives
        // true, while 0 of 0 gives false.
        return selected > 0 && selected == total
    }

    fun collectSelectedItems() {
        viewModelScope.launch {
            val selectedItems = mutableListOf<CleanerItem>()
            // Cache items come first, then secondary ones; a list whose value is null adds
            // nothing.
            cacheItemsLiveData.value?.filter { it.isSelected }?.let { selectedItems.addAll(it) }
            secondaryItemsLiveData.value?.filter { it.isSelected }
                ?.let { selectedItems.addAll(it) }
            selectedItemsLiveData.postValue(selectedItems)
        }
    }

    fun removeItems(urls: List<PhotoEntity>) {
        viewModelScope.launch { mapItems(urls, this@CleanerViewModel) }
    }


    fun hasStoragePermission(context: Context): Boolean {
        return when {
            // On Android 11 and later only all-files access counts, while older versions fall back
            // to runtime permissions or to true before Android 6.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PermissionHelper.hasPermissions(
                context, arrayOf()
            )

            else -> true
        }
    }

    fun deleteFilesAndNotify(
        list1: List<CleanerItem>,
        list2: List<CleanerItem>,
        consumer: Consumer<Boolean>
    ) {
        viewModelScope.launch {
            deleteFilesAction(this@CleanerViewModel, list1, list2, consumer)
        }
    }

    fun selectItems(urls: List<VideoEntity>) {
        viewModelScope.launch {
            itemsPostAction(urls, this@CleanerViewModel)
        }
    }
}
