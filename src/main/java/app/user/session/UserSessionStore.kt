package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.internal.AppLogger
import com.tencent.mmkv.MMKV

/** 用户会话：本地键值存储、当前账号，以及账号相关问题的记录 */
object UserSessionStore {

    private const val TAG = "UserSession"
    private const val KEY_USER_NAME = "user_name"

    val kvStore: MMKV
        get() = MMKV.defaultMMKV()

    val accountConfig = AccountLog()

    private val userData by lazy { MutableLiveData(kvStore.getString(KEY_USER_NAME, "") ?: "") }

    /** 当前账号名；未登录时为空 */
    fun getUserData(): LiveData<String> = userData

    /** 是否为本机默认账号（尚未绑定任何用户名） */
    fun isDefaultAccount(username: String?): Boolean = username.isNullOrEmpty()

    class AccountLog {
        fun reportError(message: String?) = AppLogger.error(TAG, message.orEmpty())

        fun reportWarning(message: String?) = AppLogger.warn(TAG, message.orEmpty())
    }
}
