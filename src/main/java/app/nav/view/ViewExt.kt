package app.nav.view

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

fun View.hide() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.show2() {
    visibility = View.VISIBLE
}

/** 点击时执行 [action] */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/** 打开路由 [path] 对应的页面 */
fun Context.navigate(path: String) {
    ARouter.getInstance().build(path).navigation(this)
}

fun Fragment.showToast(text: CharSequence) {
    context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}
