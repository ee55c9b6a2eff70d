/*
 * A DialogFragment base that inflates a data-binding class chosen by its type argument, sets the
 * dialog window's size, gravity, background and animations, and by default blocks cancelling.
 * Inflation happens in onCreateView through reflection. onViewCreated then locks cancellation when
 * isPersistent returns true, applies the window layout and sets viewReady. onDestroyView clears
 * viewReady and the view cache, and onDismiss notifies the callback once before dropping it.
 */
package app.binding.generated.nodes

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.util.resolveColor
import app.protect.strings.decode.impl.TextDecoder
import com.axh.mfsmxc.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

@Suppress("PropertyName")
abstract class BindingDialogFragment<Binding : ViewDataBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Gets onDismissed on each dismissal and is then cleared, so a callback must be set again
     * before the next show.
     */
    var callback: DialogCallback? = null
    lateinit var binding: Binding

    /**
     * When true, the dialog cannot be cancelled by touching outside of it
     * or by pressing the back key.
     * */

    open fun isPersistent(): Boolean {
        return persistent
    }

    /**
     * Always true here, so dialogs stay uncancellable unless a subclass overrides isPersistent.
     */
    private val persistent = true

    /**
     * True between [onViewCreated] and [onDestroyView].
     * */

    private var viewReady: Boolean = false

    val isViewReady get() = viewReady

    /**
     * Maps view ids to views found by findCachedView; only non-null lookups are stored, and
     * onDestroyView empties it so it never holds views of a destroyed hierarchy.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The concrete subclass must extend this class directly with a concrete binding type;
        // otherwise this cast throws ClassCastException.
        val bindingClass =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        try {
            // Looks up a method on the binding class taking (LayoutInflater, ViewGroup, boolean),
            // named by the decoded string; it is invoked statically with a null receiver.
            val inflate = (bindingClass as Class<*>).getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 219),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
            // Passes false for the boolean so the root comes back unattached and the fragment adds
            // it itself.
            binding = inflate.invoke(null, inflater, container, false) as Binding
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // On any caught reflection failure no view is created and binding stays uninitialized, so
        // reading it later throws UninitializedPropertyAccessException.
        return null
    }

    /**
     * Called from onViewCreated, once the dialog has been created; returns quietly when there is
     * no window.
     */
    private fun applyWindowLayout() {
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        window.setBackgroundDrawable(backgroundDrawable)
        layoutParams.gravity = gravity
        layoutParams.width = windowWidth
        layoutParams.height = windowHeight
        // Zero leaves the window's existing animation style in place.
        if (windowAnimations != 0) {
            layoutParams.windowAnimations = windowAnimations
        }
        // Reassigning attributes pushes the edited params back to the window.
        window.attributes = layoutParams
    }

    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        //To prevent the back key from dismissing the dialog
        dialog?.setOnKeyListener(BackKeyListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme while dropping the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        // Cleared before super so anything reacting to the view teardown already sees the view as
        // not ready.
        viewReady = false
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        callback?.onDismissed()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isPersistent()) {
            configureDialog()
        }
        applyWindowLayout()
        viewReady = true
    }

    /**
     * Avoids querying the view using @param [id] if it was cached prior
     * If the view was not previously cached, [findViewById] is called, and the result cached.
     */

    open fun findCachedView(id: Int): View? {
        // A cached id returns at once without searching the hierarchy; a missing view is searched
        // for again on every call.
        viewCache[id]?.let { return it }
        val cacheId = view?.findViewById<View>(id)
        if (cacheId != null) {
            viewCache[id] = cacheId
        }
        return cacheId
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onClick(view: View) {}

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Returning true consumes both the down and up events of the back key, so the dialog
            // never handles them; other keys pass through.
            return (keyCode == KeyEvent.KEYCODE_BACK)
        }
    }

    abstract class DialogCallback {
        open fun onShow(fragment: BindingDialogFragment<*>, vararg extra: Any) {


        }

        open fun onDismissed() {


        }

        open fun onViewReady(fragment: BindingDialogFragment<*>, vararg extra: Any) {

        }

        open fun onDestroy(fragment: BindingDialogFragment<*>, vararg extra: Any) {
        }
    }

    open val windowWidth get() = ViewGroup.LayoutParams.WRAP_CONTENT
    open val windowHeight get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val gravity get() = Gravity.CENTER

    open val windowAnimations get() = 0

    /**Background is [ColorDrawable] by default*/
    open val backgroundDrawable: Drawable by lazy {
        // Lazy, so the color is resolved on first access and the same drawable is reused
        // afterwards.
        ColorDrawable(resolveColor(R.color.d9r))
    }
}
