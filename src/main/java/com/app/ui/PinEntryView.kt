/*
 * A six-cell PIN entry widget. A numeric input field, capped at six characters, drives a text
 * watcher that copies each typed character into one of six text views, marks the next empty cell
 * as selected, and passes the full string to the registered callback once six characters are
 * present. reset re-enables and clears the field, restyles the cells and posts a focus request
 * that raises the soft keyboard. Attaching registers the watcher and detaching removes it, so
 * typing only updates the cells while attached. setDisabledState locks input and swaps the cell
 * styling.
 */
package com.app.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.host.app.R
import com.mv.bl.StringDecoder

import app.ui.databinding.EditFormBinding
import app.init.Logger2
import app.listener.StringCallback
import app.text.TextDecoder

class PinEntryView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding: EditFormBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.sgn,
        this,
        true
    )
    private var listener: StringCallback? = null
    /**
     * The six cells in display order, so cell i shows the i-th entered character. The list is
     * built lazily on first use, which is the reset() call made from init.
     */
    private val tvList by lazy {
        mutableListOf<TextView>().apply {
            binding.labelView.let {
                add(with(binding) { labelView })
                add(with(binding) { hintView })
                add(with(binding) { errorView })
                add(with(binding) { counterView })
                add(with(binding) { helperView })
                add(with(binding) { suffixView })
            }
        }
    }

    /**
     * Matches the six cells in tvList. The LengthFilter blocks a seventh character, so the count
     * passed to updateDigits never exceeds this value.
     */
    private val maxLength = 6

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Only the new total length is passed on, and updateDigits reads the field text itself.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newCount = s?.length ?: 0
            updateDigits(newCount)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    init {
        binding.inputField.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // The watcher is not registered yet, so setText("") here does not reach updateDigits. That
        // is why reset selects the first cell directly.
        reset()
    }

    fun hideKeyboard() {
        val imm =
            context.getSystemService(TextDecoder.decode(byteArrayOf(), 233)) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
    }

    fun reset() {
        binding.inputField.apply {
            isEnabled = true
            setText("")
        }
        tvList.forEachIndexed { index, tv ->
            tv.setTextColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 180)))
            tv.setBackgroundResource(R.drawable.uqv)
            tv.isSelected = false
        }
        // first() would throw on an empty list, but tvList always holds six views.
        tvList.first().isSelected = true
        scheduleFocus()
    }

    fun scheduleFocus() {
        binding.inputField.post { focusAndShowKeyboard() }
    }

    fun setOnCompleteListener(listener: StringCallback) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so attaching again does not add a
        // second watcher.
        binding.inputField.addTextChangedListener(textWatcher)
        scheduleFocus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.inputField.removeTextChangedListener(textWatcher)
        binding.inputField.onFocusChangeListener = null
        binding.inputField.setOnEditorActionListener(null)
    }

    /**
     * With "482" entered, count is 3: cells 0–2 show 4, 8 and 2, cell 3 is selected, and cells 3–5
     * are blank. At count 6 no index equals count, so no cell is selected, and the listener
     * receives the string each time the length reaches 6.
     */
    private fun updateDigits(count: Int) {
        tvList.forEachIndexed { index, textView ->
            val isActive = index < count
            textView.isSelected = index == count
            if (isActive) {
                val digits = binding.inputField.text.toString()
                if (digits.length > index) {
                    textView.text = digits[index].toString()
                } else {
                    textView.text = ""
                }
            } else {
                textView.text = ""
            }
        }
        if (count == maxLength) {
            listener?.onMessage(binding.inputField.text.toString())
        }
        val str = StringBuilder("")
        tvList.forEachIndexed { index, textView ->
            str.append(textView.text.toString())
        }
        // The entered digits are masked so the code never reaches the log
        Logger2.logDebug(TextDecoder.decode(byteArrayOf(), 194) +
                "${"*".repeat(binding.inputField.text?.length ?: 0)}${StringDecoder.decodeString(byteArrayOf(), 252)}${"*".repeat(str.length)}"
        )
    }

    private fun focusAndShowKeyboard() {
        binding.inputField.requestFocus()
        val imm =
            context.getSystemService(TextDecoder.decode(byteArrayOf(), 163)) as InputMethodManager
        imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setDisabledState() {
        binding.inputField.isEnabled = false
        tvList.forEach { tv ->
            tv.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 50)))
            tv.setBackgroundResource(R.drawable.fsl)
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 带缓存的查找View方法
     */
    fun findCachedView(viewId: Int): View? {
        // With the non-local return, a null from findViewById caches nothing and returns null, so
        // a later call tries again. Views that are found stay cached until clearViewCache is
        // called.
        return viewCache.getOrPut(viewId) {
            findViewById(viewId) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
