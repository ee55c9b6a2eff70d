/*
 * Keeps a process-wide record of live activities and of whether the app is in the foreground, plus
 * helpers for routing, fragments, the soft keyboard and process checks. init must run first: it
 * stores the Application, registers ActivityLifecycleTracker and adds ForegroundObserver. The
 * tracker pushes each activity onto the shared stack when it is created and removes it when it is
 * destroyed. The observer flips the foreground LiveData on process start and stop. The
 * top-of-stack queries, startActivity and finishActivitiesOf all read that stack, so they see only
 * activities created after init.
 */
package app.activity.manager

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.facade.LogManager
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import java.lang.reflect.Field
import java.security.NoSuchAlgorithmException
import java.util.Stack

class ActivityStackManager {

    companion object ActivityHelper {

        /**
         * Activities in creation order, with the last element treated as the top. It has no
         * locking, so read it on the main thread, where the lifecycle callbacks that change it
         * arrive.
         */
        private var activityStack = Stack<Activity>()
        private var debugMode = false
        private val logTag = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 131)
        private lateinit var application: Application
        /**
         * Written by init and by ForegroundObserver, and exposed to callers only as the read-only
         * foregroundState. Writes go through value, which must be set on the main thread.
         */
        private val foregroundLiveData = MutableLiveData<Boolean>()

        private val foregroundState: LiveData<Boolean> = foregroundLiveData

        /**
         * 通过反射读取「包名 + 后缀」对应类中某个公开内部类的 int 字段
         *
         * @param activity   用于取得包名的 Context
         * @param className   内部类名按分隔符拆分后的第二段
         * @param fieldName   字段名
         * @return            字段的 int 值；若不存在或不可访问，返回 0
         */
        fun readIntConstant(activity: Context, className: String, fieldName: String): Int {
            // Loads the class named by the package name plus a fixed suffix, scans its public
            // nested classes and splits each nested class name with a pattern. A class matches
            // when the second piece of its name equals className. Any exception, including a name
            // that yields only one piece, stops the search and the method returns 0.
            val packageName: String = activity.packageName
            var result = 0
            try {
                val clazz = Class.forName(packageName + StringDecoder.decodeString(byteArrayOf(), 58))
                // 获取其公开内部类
                val innerClasses: Array<Class<*>> = checkNotNull(clazz).getClasses()
                var targetClass: Class<*>? = null
                for (cls in innerClasses) {
                    val name = cls.name
                    val parts = name.split(Regex(StringDecoder.decodeString(byteArrayOf(), 188)))
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (parts[1] == className) {
                        targetClass = cls
                        break
                    }
                }

                // 通过字段名获取具体常量值
                if (targetClass != null) {
                    val idField: Field = targetClass.getField(fieldName)
                    // getField also finds inherited public fields. For a static field, the object
                    // passed to getInt is ignored.
                    result = idField.getInt(targetClass)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * application must be assigned before the final line, because isAppForeground reads it
         * through getApplicationOrThrow. Calling init twice registers a second tracker, and every
         * new activity is then pushed twice.
         */
        fun init(
            debugMode: Boolean,
            application: Application
        ) {
            ActivityStackManager.application = application
            ActivityStackManager.debugMode = debugMode
            LicenseChecker.overrideLicensed = debugMode
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // Seeds the LiveData from the system's process list. Adding the observer can replay
            // ON_START at once, but this line runs afterwards, so its value is the one in place
            // when init returns.
            ActivityStackManager.foregroundLiveData.value =
                isAppForeground(application)

        }

        /**
         * Finds the running-process entry whose pid is this process and compares its name with the
         * package name. If no entry matches, the method returns false; if the ActivityManager
         * service is missing, it throws.
         */
        private fun isMainProcess(application: Application): Boolean {
            val pid: Int = android.os.Process.myPid()
            val am =
                application.getSystemService(StringDecoder.decodeString(byteArrayOf(), 147)) as ActivityManager?
            if (am == null) {
                throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 182))
            }
            val processInfos: MutableList<ActivityManager.RunningAppProcessInfo> =
                am.runningAppProcesses
            for (info in processInfos) {
                if (info.pid == pid) {
                    return application.packageName == info.processName
                }
            }
            return false
        }

        /**
         * 取得当前栈顶的 Activity
         */
        fun getTopActivity(): Activity? {
            // The top is the most recently created activity that is still alive, not the most
            // recently resumed one. An older activity brought back to the front is not reported as
            // the top.
            return if (activityStack.isEmpty()) null else activityStack.lastElement()
        }

        /**
         * 判断某个 Activity 是否为当前栈顶
         */
        fun isTopActivity(activity: Activity): Boolean {
            val top: Activity = getTopActivity() ?: return false
            // Compares class names rather than instances, so any instance of the same activity
            // class counts as the top.
            return activity.javaClass.name == top.javaClass.name
        }

        fun addFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            bundle: Bundle? = null,
            addToBackStack: Boolean = false
        ) {
            // Fragments are tagged with their simple class name. A second fragment of the same
            // class is silently dropped, even if it has a different bundle.
            val existing: Fragment? =
                activity.getSupportFragmentManager().findFragmentByTag(fragment.javaClass.simpleName)
            if (existing != null) return

            val ft: FragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction()
            // 进出场动画
            ft.setCustomAnimations(R.anim.h_n, 0, 0, R.anim.d9x)

            if (bundle != null) {
                fragment.arguments = bundle
            }

            // Adds the fragment into the window's content container, so it overlays the activity's
            // own views instead of replacing them.
            ft.add(android.R.id.content, fragment, fragment.javaClass.simpleName)

            if (addToBackStack) {
                ft.addToBackStack(null)
            }

            // commit is asynchronous and throws if it is called after the activity has saved its
            // state.
            ft.commit()
        }

        /**
         * Unlike addFragment, this adds to the back stack by default. A null route result, a
         * non-Fragment result (which fails the cast) and commit errors are all caught and only
         * logged, so the caller sees no failure.
         */
        fun navigateFragment(
            activity: FragmentActivity,
            path: String,
            bundle: Bundle? = null,
            addToBackStack: Boolean = true
        ) {
            try {
                val fragment: Any = NavigationRouter.getInstance()
                    .build(path)
                    .navigation() ?: throw NullPointerException(
                    app.codec.strings.StringDecoder.decodeString(
                        byteArrayOf(),
                        111
                    )
                )

                addFragment(activity, fragment as Fragment, bundle, addToBackStack)
            } catch (e: Exception) {
                LogManager.logDebugTagged(
                    app.codec.strings.StringDecoder.decodeString(
                        byteArrayOf(),
                        30
                    ),
                    e.message.toString()
                )
            }
        }

        /**
         * Errors from the router are not caught here, unlike in navigateFragment.
         */
        fun navigate(path: String, bundle: Bundle? = null) {
            NavigationRouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation()
        }

        /**
         * Uses the top activity as the launching context and does nothing when the stack is empty.
         * NEW_TASK together with CLEAR_TASK finishes the existing task, so the tracker later
         * removes those activities and the new one becomes the only entry.
         */
        fun startActivity(clazz: Class<*>) {
            val top = getTopActivity() ?: return

            val intent = Intent(top, clazz)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )

            top.startActivity(intent)
        }

        /**
         * 判断当前应用是否处于后台（以最后一个同名进程为准）
         */
        fun isAppInBackground(context: Context): Boolean {
            val am =
                context.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 241)) as ActivityManager?
            if (am == null) {
                throw NullPointerException(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 180))
            }
            val appProcesses: MutableList<ActivityManager.RunningAppProcessInfo> =
                am.runningAppProcesses
            StringDecoder.decodeString(byteArrayOf(), 84)
            var inBackground = true
            for (proc in appProcesses) {
                if (proc.processName == context.packageName) {
                    val importance = proc.importance
                    // 前台 or 可见前台进程：不是后台
                    inBackground = !(importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                }
            }
            return inBackground
        }

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun checkIntegrity(): Boolean {
            return LicenseChecker.isLicensed()
        }

        /**
         * 关闭栈中属于给定类型的 Activity
         */
        fun finishActivitiesOf(activitiesToFinish: List<Class<*>>) {
            // 复制一份栈用于遍历，避免并发修改
            val snapshot: Stack<Activity> = activityStack.clone() as Stack<Activity>

            // finish only starts teardown; each activity leaves the real stack later, in
            // onActivityDestroyed, and iterating the copy keeps those removals from interfering
            // with this loop.
            for (activity in snapshot) {
                LogManager.logInfoTagged(
                    app.codec.strings.StringDecoder.decodeString(
                        byteArrayOf(),
                        231
                    ),
                    StringDecoder.decodeString(byteArrayOf(), 69) + activity.javaClass.name + "]"
                )

                // isInstance also matches subclasses of a listed class. An empty list finishes
                // nothing.
                val shouldFinish = activitiesToFinish.any { clazz ->
                    clazz.isInstance(activity)
                }

                if (shouldFinish) {
                    LogManager.logInfoTagged(
                        StringDecoder.decodeString(byteArrayOf(), 108),
                        app.codec.strings.StringDecoder.decodeString(
                            byteArrayOf(),
                            126
                        )
                    )
                    activity.finish()
                }
            }
        }

        /**
         * 隐藏当前焦点控件的软键盘
         */
        fun hideKeyboard(activity: Activity?) {
            // With no focused view there is nothing to hide from, so the method does nothing.
            if (activity != null && activity.currentFocus != null) {
                val params = activity.window.attributes
                // softInputMode holds both state and adjust bits, and this compares the whole
                // value. A combined mode such as hidden plus resize therefore still goes on to
                // hide.
                if (params.softInputMode !=
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                ) {
                    val imm =
                        activity.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 131)) as InputMethodManager?
                    if (imm == null) {
                        throw NullPointerException(
                            app.codec.strings.StringDecoder.decodeString(
                                byteArrayOf(),
                                62
                            )
                        )
                    }
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(
                        checkNotNull(activity.currentFocus).windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }

        fun getForegroundStateLive(): LiveData<Boolean> {
            return foregroundState
        }

        /**
         * Only IMPORTANCE_FOREGROUND counts here. A process that is merely VISIBLE makes both this
         * method and isAppInBackground return false. The package name comes from the stored
         * Application rather than from context, so init must have run.
         */
        fun isAppForeground(context: Context): Boolean {
            val am =
                context.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 12)) as ActivityManager?
            if (am == null) {
                throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 193))
            }

            val pkg = getApplicationOrThrow().packageName
            val appProcesses: MutableList<ActivityManager.RunningAppProcessInfo>? =
                am.runningAppProcesses
            if (appProcesses != null && !appProcesses.isEmpty()) {
                for (proc in appProcesses) {
                    if (proc.processName == pkg &&
                        proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    ) return true
                }
            }
            return false
        }

        /**
         * gc is only a request. killProcess on this process ends it at once, with no further
         * activity lifecycle callbacks.
         */
        fun killApp() {
            Runtime.getRuntime().gc()
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * Returns true if any keyword is a substring of the top activity's fully qualified class
         * name. For example, the keyword "Main" matches "com.x.MainActivity". Passing no keywords
         * gives false, and an empty keyword matches any top activity.
         */
        fun isTopActivityContaining(vararg taskClassNames: String): Boolean {
            val top = getTopActivity() ?: return false
            val matched: MutableList<String> = ArrayList()
            for (keyword in taskClassNames) {
                val name = top.javaClass.getName()
                if (name.contains(keyword)) {
                    matched.add(keyword)
                }
            }
            return !matched.isEmpty()
        }

        fun getApplicationOrThrow(): Application {
            // Reading the lateinit property before init throws
            // UninitializedPropertyAccessException.
            return application
        }
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP after a
     * short delay once the last one stops. Brief activity switches therefore do not toggle the
     * value.
     */
    class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundLiveData.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundLiveData.value = false
        }
    }


    /**
     * 生命周期打印 & 栈管理
     */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Pushed on creation and kept through stop, so the stack holds every created activity
            // that has not yet been destroyed.
            activityStack.add(activity)
            LogManager.logInfoTagged(
                StringDecoder.decodeString(byteArrayOf(), 247),
                "[" + activity.javaClass.simpleName + StringDecoder.decodeString(byteArrayOf(), 49)
            )
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogManager.logInfoTagged(
                StringDecoder.decodeString(byteArrayOf(), 190),
                "[" + activity.javaClass.simpleName + StringDecoder.decodeString(byteArrayOf(), 239)
            )
        }

        override fun onActivityStarted(activity: Activity) {
            LogManager.logInfoTagged(
                app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    175
                ),
                "[" + activity.javaClass.simpleName + app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    92
                )
            )
        }

        override fun onActivityResumed(activity: Activity) {
            LogManager.logInfoTagged(
                app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    93
                ),
                "[" + activity.javaClass.simpleName + app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    162
                )
            )
        }

        override fun onActivityPaused(activity: Activity) {
            LogManager.logInfoTagged(
                app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    88
                ),
                "[" + activity.javaClass.simpleName + app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    68
                )
            )
        }

        override fun onActivityStopped(activity: Activity) {
            LogManager.logInfoTagged(
                app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    47
                ),
                "[" + activity.javaClass.simpleName + StringDecoder.decodeString(byteArrayOf(), 7)
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes the first matching entry. An activity that is absent, for example one
            // created before init, is ignored.
            activityStack.remove(activity)
            LogManager.logInfoTagged(
                app.codec.strings.StringDecoder.decodeString(
                    byteArrayOf(),
                    244
                ),
                "[" + activity.javaClass.simpleName + StringDecoder.decodeString(byteArrayOf(), 16)
            )
        }
    }
}
