package app.home.card

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.feedback.FeedbackSender
import app.ui.base.AppContext
import app.binding.generated.nodes.BaseViewModel
import app.cache.ThemeColors
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

/**
 * Builds three styled texts and publishes them through LiveData for observers. The header text
 * makes the app-name part a clickable span. The policy and terms texts come from string resources,
 * and up to two decoded phrases in each become links that log an analytics message and then start
 * a feedback or bug-report action. refreshTexts recomputes all three, and each load method can
 * also run on its own. A link is attached only where its phrase is found, and only at the first
 * match.
 */
class LinkTextViewModel : BaseViewModel() {

    val headerText = MutableLiveData<CharSequence>()
    val policyText = MutableLiveData<CharSequence>()
    val termsText = MutableLiveData<CharSequence>()

    /**
     * Call this on the main thread, because each loader assigns LiveData.value directly.
     */
    fun refreshTexts() {
        loadHeaderText()
        loadPolicyText()
        loadTermsText()
    }

    /**
     * Wraps base in a mutable copy and tags two phrases in it. If a phrase is missing from base,
     * it is skipped and no error is raised.
     */
    fun buildLinkedText(base: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(base)

        // The analytics message is sent before the feedback call runs. The same order applies to
        // the bug-report link below.
        applyHighlightLinkSpan(builder, StringDecoder.decodeString(byteArrayOf(), 9)) {
            Analytics.sendMessage(StringDecoder.decodeString(byteArrayOf(), 120))
            FeedbackSender.sendFeedbackEmail()
        }

        applyHighlightLinkSpan(builder, StringDecoder.decodeString(byteArrayOf(), 135)) {
            Analytics.sendMessage(StringDecoder.decodeString(byteArrayOf(), 69))
            FeedbackSender.sendBugReport()
        }

        return builder
    }

    fun loadHeaderText() {
        val baseStrData = StringDecoder.decodeString(byteArrayOf(), 67)
        val app = AppInitializer.instance

        // The app name is appended after a decoded prefix, so the span below normally lands on
        // that suffix. If the prefix already contained the name, indexOf would find that earlier
        // copy instead.
        val text = baseStrData + app.getAppName()
        val builder = SpannableStringBuilder(text)
        // The click action is empty, so this span only restyles the name as a coloured, underlined
        // link.
        applyLinkSpan(builder, app.getAppName().toString()) {}
        headerText.value = builder
    }

    fun loadPolicyText() {
        // Passes the resource text through buildLinkedText, so it gets the same two links as the
        // terms text.
        policyText.value = buildLinkedText(AppContext.getText(R.string.m__  ))
    }

    fun loadTermsText() {
        termsText.value = buildLinkedText(AppContext.getText(R.string.gwg))
    }

    private fun applyLinkSpan(
        builder: SpannableStringBuilder,
        target: String,
        action: () -> Unit
    ) {
        // Only the first occurrence is linked, and later repeats stay plain text.
        val start = builder.indexOf(target)
        if (start == -1) return
        val end = start + target.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        builder.setSpan(LinkSpan(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyHighlightLinkSpan(
        builder: SpannableStringBuilder,
        target: String,
        action: () -> Unit
    ) {
        val start = builder.indexOf(target)
        if (start == -1) return
        val end = start + target.length
        builder.setSpan(HighlightLinkSpan(action), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Does nothing, so the three LiveData values keep their last texts across a reset call.
     */
    override fun reset() {}

    private class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is parsed on every redraw. parseColor throws IllegalArgumentException if
            // the decoded string is not a valid colour.
            ds.color = Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 139))
            ds.isUnderlineText = true
        }
    }

    private class HighlightLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Remove TextView default highlight when pressing
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is looked up from ThemeColors at draw time rather than fixed when the
            // span is created.
            ds.color = ThemeColors.getThemeColor(AppContext.getApplication())
            ds.isUnderlineText = true
        }
    }

}
