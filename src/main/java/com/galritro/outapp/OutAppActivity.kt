package com.galritro.outapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.activity.LaunchViewModel as ActivityViewModel
import app.ui.binding.BindingActivity
import ads.container.ContentLoader
import ads.container.events.KeyedValue
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState
import ads.container.switchmap.ViewGroupHost
import app.resource.Consumer2
import app.log.TagLogger
import app.crypto.aes.WindowStyler
import app.ui.binding.layouts.ProgressItemBindingBase
import app.text.codec.strings.impl.TextDecoder
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import com.qq.e.base.IOutApp
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutAppActivity : BindingActivity<ProgressItemBindingBase, ActivityViewModel>(),
    IOutApp {
    private var slot: Consumer2<KeyedValue<SessionState>>? = null

    override fun createViewModel(): ActivityViewModel {
        return ViewModelProvider(this)[ActivityViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.a7f
    }

    override fun initViews() {
    }

    private var pendingValue: KeyedValue<SessionState>? = null

    @Parcelize
    data class LaunchParams(
        var key: String,
        var enabled: Boolean = true,
        var restorable: Boolean = false,
        var route: String? = null,
        var extra: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable {
        // what @Parcelize would generate; its compiler plugin can't run in this build
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(if (enabled) 1 else 0)
            dest.writeInt(if (restorable) 1 else 0)
            dest.writeString(route)
            dest.writeString(extra)
            dest.writeInt(backgroundColor)
        }

        companion object CREATOR : Parcelable.Creator<LaunchParams> {
            override fun createFromParcel(source: Parcel): LaunchParams = LaunchParams(
                source.readString()!!, source.readInt() != 0, source.readInt() != 0,
                source.readString(), source.readString(), source.readInt()
            )

            override fun newArray(size: Int): Array<LaunchParams?> = arrayOfNulls(size)
        }
    }

    private var params: LaunchParams?=null

    private fun loadUri() {
        val launchParams = params
        val key = launchParams?.key
        if (launchParams == null || key.isNullOrEmpty()) {
            TagLogger.info(
                TextDecoder.decode(byteArrayOf(), 136),
                StringDecoder.decodeString(byteArrayOf(), 10) + launchParams
                        + StringDecoder.decodeString(byteArrayOf(), 115) + key
                        + TextDecoder.decode(byteArrayOf(), 191)
            )
            finish()
            return
        }
        val callback = pendingLaunches[launchParams.key]
        slot = callback
        if (callback == null) {
            TagLogger.info(
                StringDecoder.decodeString(byteArrayOf(), 167),
                StringDecoder.decodeString(byteArrayOf(), 90)
            )
            finish()
            return
        }
        //移除 pendingLaunches 中 key 对应的回调
        pendingLaunches.remove(launchParams.key)

        val loader = ContentLoader.AdLoaderFactory.create()
        val host = ViewGroupHost(
            binding.leftPanel
        )

        //开始加载 key 对应的内容
        loader.loadWithOwner(
            key,
            host,
            this,
//            准备 SessionState
            { session -> prepareSession(launchParams, session) },
//            处理返回的结果
            { result ->
                deliverResult(
                    this,
                    launchParams,
                    result
                )
            }
        )
    }

    private fun prepareSession(launchParams: LaunchParams, session: SessionState) {
        session.phase = FullNativeRender()
        val route = launchParams.route
        val extra = launchParams.extra
        TagLogger.info(
            StringDecoder.decodeString(byteArrayOf(), 11),
            TextDecoder.decode(byteArrayOf(), 66) + route
                    + StringDecoder.decodeString(byteArrayOf(), 63) + extra
        )
        if (!route.isNullOrEmpty() && !extra.isNullOrEmpty()) {
            session.setParam(route, extra)
        }
    }

    private fun deliverResult(
        activity: OutAppActivity,
        launchParams: LaunchParams,
        result: KeyedValue<SessionState>
    ) {
        TagLogger.info(
            StringDecoder.decodeString(byteArrayOf(), 245),
            TextDecoder.decode(byteArrayOf(), 154) + result
        )
        if (!activity.isFinishing && !activity.isDestroyed) {
            when (result.meta) {
                AdFilter.SHOWN -> {
                    activity.binding.rightPanel.visibility = View.GONE
                    launchParams.restorable = true
                }
                AdFilter.RESET, AdFilter.FAILED -> {
                    // 结果留到 onDestroy 时再回调
                    activity.pendingValue = result
                    activity.finish()
                    return
                }
                else -> {}
            }
            activity.slot?.accept(result)
        }
    }


    override fun initData(bundle: Bundle?) {
        params = intent.getParcelableExtra<Parcelable>(StringDecoder.decodeString(byteArrayOf(), 42)) as? LaunchParams

        // 生命周期绑定协程：Activity 销毁时自动取消
        lifecycleScope.launch {
            delay(1000) // 延迟 1 秒
            // 切换主线程执行 UI 操作
            MainScope().launch {
                loadUri()
            }
        }
    }

    override fun initListeners() {

        // 隐藏标题栏
        WindowStyler.makeImmersive(window)
        actionBar?.hide()
        supportActionBar?.hide()

        // 设置窗口背景色
        val backgroundColor = params?.backgroundColor ?: 0
        if (backgroundColor != 0) {
            window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }

        // 控制右侧面板显示/隐藏
        if (params?.enabled == false) {
            binding.rightPanel.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val callback = slot
        slot = null
        if (callback != null) {
            val key = if (params != null && params!!.restorable) {
                TextDecoder.decode(byteArrayOf(), 134)
            } else {
                StringDecoder.decodeString(byteArrayOf(), 152)
            }

            val result = pendingValue ?: KeyedValue(
                SessionState(params?.key ?: ""),
                AdFilter.RESET,
                key
            )
            callback.accept(result)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        hasResumed = false
        initData(null)
    }

    private var hasResumed = false
    override fun onResume() {
        super.onResume()

        // 如果未设置恢复，且不是第一次恢复，则关闭 Activity
        val shouldClose = (params != null && params!!.restorable)
        if (!shouldClose && hasResumed)  {
            finish()
        }
        hasResumed = true
    }

    companion object Launcher {
        @JvmField
        val KEY: String = TextDecoder.decode(byteArrayOf(), 242)
        private val TAG: String = TextDecoder.decode(byteArrayOf(), 57)

        // 按 key 保存等待结果的回调
        private val pendingLaunches = HashMap<String, Consumer2<KeyedValue<SessionState>>?>()

        fun startActivity(
            context: Context,
            params: LaunchParams,
            callback: Consumer2<KeyedValue<SessionState>>?
        ) {
            if (pendingLaunches[params.key] != null) {
                callback?.accept(
                    KeyedValue(
                        SessionState(""),
                        AdFilter.RESET,
                        TextDecoder.decode(byteArrayOf(), 18)
                    )
                )
                return
            }

            pendingLaunches[params.key ] = callback

            val intent = Intent(context, OutAppActivity::class.java)
            intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 47), params)


            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
