package app.binding.generated.nodes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 基础ViewModel
 * 通过loadState通知界面显示/隐藏加载中及提示信息
 */
open class BaseViewModel : ViewModel() {

    private val loadState = MutableLiveData<PopupDefaults>()

    fun getLoadState(): LiveData<PopupDefaults> = loadState

    /**
     * 释放时清理状态，子类可覆写
     */
    open fun reset() {}

    override fun onCleared() {
        super.onCleared()
        reset()
    }
}
