package app.events.handlers

import app.auth.credentials.SessionState

/** 一次广告展示过程中的各个时点 */
interface FragmentBase {
    fun onOpen(state: SessionState)
    fun onClose(state: SessionState)
    fun onPause(state: SessionState)
    fun onResume(state: SessionState)
    fun onStart(state: SessionState)
    fun onStop(state: SessionState)
    fun onSave(state: SessionState)
    fun onLoad(state: SessionState)
    fun onDestroy(state: SessionState)
    fun onRefresh(state: SessionState)
    fun onReset(state: SessionState)
    fun onSelect(state: SessionState)
    fun onDelete(state: SessionState)
    fun onUpdate(state: SessionState)

    /** 以下时点只有部分监听者关心，默认不处理 */
    fun onEnd(state: SessionState) {}
    fun onFailure(state: SessionState) {}
    fun onRetry(state: SessionState) {}
    fun onCancel(state: SessionState) {}
}
