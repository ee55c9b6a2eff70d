/*
 * Paints a TextView's text itself, character by character, stretching wrapped lines so they fill
 * the content width. onDraw takes line breaks from the TextView's own Layout and, for each line,
 * picks drawJustifiedLine, drawIndentedLine or drawCharacterSpaced. The spacing returned by a
 * justified line is kept in extraSpacing and reused for the next unstretched line, including the
 * final one. Per-draw fields (baseline, line bounds, spacing) are reset at the start of onDraw and
 * then read by the helpers, so the helpers depend on that pass having set them. When the last line
 * has fewer than three characters it takes over the final character of the line above.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.text.core.common.common.TextDecoder;
import app.util3.LogHelper;
import com.mv.bl.StringDecoder;

/**
 * Keeps TextView's measuring, wrapping and attributes and changes only how the laid-out lines are
 * painted.
 */
public class JustifiedTextView extends TextView {

    /**
     * Pixels added after each character; set from drawJustifiedLine's result and read by
     * drawCharacterSpaced, which may lower it.
     */
    private float extraSpacing = 0;


    /**
     * Baseline of the line being drawn, in canvas pixels; starts at the text size and grows by
     * lineHeight per line.
     */
    private int baselineY;

    /**
     * Content width (measured width minus horizontal padding) that justified lines are stretched
     * to.
     */
    private int viewWidth;

    /**
     * Text and measured width of the current line, shared with drawIndentedLine.
     */
    private String lineText;
    private float lineWidth;
    /**
     * Index of the layout line being drawn; drawIndentedLine compares it with lineCount.
     */
    private int lineIndex = 0;
    private int lineHeight;
    private int lineCount;
    /**
     * Character offsets into the full text for the current line and, in the next-line fields, the
     * last line.
     */
    private int lineStart;
    private int lineEnd;
    private int nextLineStart;
    private int nextLineEnd;
    /**
     * Last line's text, possibly with one character taken from the line above.
     */
    private String lastLineText;
    private int nextLineIndex = 0;


    /**
     * TextView Methods
     *
     * @see TextView
     */
    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument TextView constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Draws text with characters individually spaced by the current extra spacing
     *
     * @param canvas
     * @param text   the text
     * @param startX where to start drawing
     */
    private void drawCharacterSpaced(Canvas canvas, String text, float startX) {

        String localSliceString;
        // Negative spacing is clamped to zero, and the overflow check below only ever scales it to
        // two thirds, so the spacing used here is never negative.
        float extraSpacing = this.extraSpacing;

        if (this.extraSpacing < 0) {
            extraSpacing = 0;
        }

        // Stored back before and after the overflow check, so the field holds the value actually
        // used for this line.
        this.extraSpacing = extraSpacing;

        /* if last character is exceeding the viewWidth, reduce extraSpacing */
        this.extraSpacing = computeExtraSpacing(text, startX, extraSpacing);

        // Each character is drawn alone at the field baselineY and the pen moves by its width plus
        // the spacing; widths 10 and 12 with spacing 2 put the second glyph at startX + 12.
        float x = startX;
        for (int i = 0; i < text.length(); i++) {

            localSliceString = String.valueOf(text.charAt(i));
            float localSliceWidth = StaticLayout.getDesiredWidth(localSliceString, this.getPaint());

            canvas.drawText(localSliceString, x, this.baselineY, this.getPaint());
            x += localSliceWidth + this.extraSpacing;
        }

    }

    /**
     * True for a digit, a period and at least one more character: "3. Tea" matches, "12. Tea" does
     * not because its second character is '2', and "3." is too short.
     */
    private boolean isNumberedItem(String lineText) {
        if (lineText == null) {
            return false;
        }
        return
                !lineText.isEmpty() &&
                        lineText.length() > 2 &&
                        Character.isDigit(lineText.charAt(0)) &&
                        lineText.charAt(1) == '.';

    }

    /**
     * Sums startX plus each character's width and the spacing, then adds the last character's
     * width once more; if that reaches viewWidth the spacing drops to two thirds, e.g. 6 becomes
     * 4. The cut is applied at most once per call; null or empty text returns the spacing
     * unchanged.
     */
    private float computeExtraSpacing(String text, float startX, float extraSpacing) {
        if (text != null && !TextUtils.isEmpty(text)) {

            String lastCharString = text.substring(text.length() - 1);
            float lastCharWidth = StaticLayout.getDesiredWidth(lastCharString, this.getPaint());
            float totalTextWidth = startX;
            for (int i = 0; i < text.length(); i++) {

                String ss = String.valueOf(text.charAt(i));
                float sw = StaticLayout.getDesiredWidth(ss, this.getPaint());
                totalTextWidth = totalTextWidth + sw + extraSpacing;

            }

            if (totalTextWidth + lastCharWidth >= this.viewWidth) {
                extraSpacing = extraSpacing - (extraSpacing / 3);
            }

        }

        return extraSpacing;
    }

    /**
     * Spreads the gap between viewWidth and textTotalWidth over the character gaps and returns
     * that per-gap spacing for callers to store. textTotalWidth is the width passed in for the
     * whole line, while the gap count is taken after any leading prefix is removed.
     */
    private float drawJustifiedLine(Canvas canvas, String text, float textTotalWidth, int baselineY2, float startX) {

        float extraSpacing = 0;
        String localSliceString;
        float localSliceWidth;
        int x = 0;
        float startX2 = startX;
        boolean startsWithSpacedIndent = startsWithIndent(text);

        // A line opening with two spaces gets a fixed prefix drawn in place of its first three
        // characters, and the pen advances by the measured width of a second fixed string.
        if (startsWithSpacedIndent) {

            TextPaint paint = this.getPaint();
            canvas.drawText(TextDecoder.decodeString(new byte[]{}, 214), startX2, baselineY2, paint);
            TextPaint paint2 = this.getPaint();
            startX2 += StaticLayout.getDesiredWidth(StringDecoder.decode(new byte[]{}, 151), paint2);
            text = text.substring(3);
        }

        // Number of gaps between the remaining characters, the divisor for the spacing.
        int endX = text.length() - 1;

        // Two leading ideographic spaces (U+3000) are drawn together with no extra spacing, and
        // the loop then starts at index 2.
        if (text.length() > 2 && text.charAt(0) == '\u3000' && text.charAt(1) == '\u3000') {

            localSliceString = text.substring(x, 2);
            localSliceWidth = StaticLayout.getDesiredWidth(localSliceString, this.getPaint());
            canvas.drawText(localSliceString, startX2, baselineY2, this.getPaint());
            startX2 += localSliceWidth;
            x = x + 2;

        }

        // Example: viewWidth 300, textTotalWidth 280 and 11 characters give endX 10 and 2 pixels
        // per gap.
        extraSpacing = Float.valueOf(( (viewWidth - textTotalWidth)) / endX);

        for (int i = x; i < text.length(); i++) {

            localSliceString = String.valueOf(text.charAt(i));
            localSliceWidth = StaticLayout.getDesiredWidth(localSliceString, this.getPaint());
            canvas.drawText(localSliceString, startX2, baselineY2, this.getPaint());
            startX2 += localSliceWidth + extraSpacing;

        }

        return extraSpacing;
    }

    /**
     * onDraw adds to baselineY and reads extraSpacing and the line fields as it goes, so all are
     * zeroed first; without this each redraw would start below the previous one.
     */
    private void resetLayoutState() {
        this.baselineY = 0;
        this.extraSpacing = 0;
        this.lineStart = 0;
        this.lineEnd = 0;
        this.nextLineStart = 0;
        this.nextLineEnd = 0;
        this.lineWidth = 0;
        this.lineText = "";
        this.lastLineText = "";
        this.lineHeight = 0;
        this.lineIndex = 0;
        this.nextLineIndex = 0;
    }

    /**
     * A line that closes a paragraph keeps its trailing newline in the layout's range, so this
     * separates wrapped lines, which may be justified, from paragraph ends. Null or empty text
     * gives false.
     */
    private boolean endsWithoutNewline(String text) {
        return
                text != null && text.length() != 0 &&
                        text.charAt(text.length() - 1) != '\n';

    }

    /**
     * Needs more than three characters because drawJustifiedLine drops the first three when this
     * is true.
     */
    private boolean startsWithIndent(String lineText) {
        return lineText.length() > 3 && lineText.charAt(0) == ' ' && lineText.charAt(1) == ' ';
    }

    /**
     * Draws the first two characters of a numbered item, such as "3.", at x = 0 without extra
     * spacing, then lays out the rest just after them. It reads lineIndex, lineCount, lineWidth
     * and baselineY from the fields onDraw sets; the rest is justified unless it ends a paragraph
     * or is on the last line.
     */
    private void drawIndentedLine(Canvas canvas, String lineText, float baseLineY) {

        if (lineText == null || lineText.isEmpty()) return;

        if (lineText.length() < 2) return;

        String firstTwoChars = lineText.substring(0, 2);
        String rest = lineText.substring(2);
        canvas.drawText(firstTwoChars, 0, baseLineY, this.getPaint());

        // The offset is the sum of the two glyph widths measured separately, matching how the
        // per-character loops measure.
        float xOffset = StaticLayout.getDesiredWidth(firstTwoChars.substring(0, 1), this.getPaint()) + StaticLayout.getDesiredWidth(firstTwoChars.substring(1, 2), this.getPaint());

        if (endsWithoutNewline(rest) && lineIndex != lineCount - 1) {
            // lineWidth covers the whole line including the number, so the remaining slack is the
            // full line's shortfall from viewWidth.
            this.extraSpacing = JustifiedTextView.this.drawJustifiedLine(canvas, rest, JustifiedTextView.this.lineWidth, JustifiedTextView.this.baselineY, xOffset);
        } else {
            JustifiedTextView.this.drawCharacterSpaced(canvas, rest, xOffset);
        }
    }

    /**
     * Replaces TextView's text drawing: super.onDraw is not called, so only the glyphs drawn here
     * appear.
     */
    @Override
    public void onDraw(Canvas canvas) {


        this.resetLayoutState();

        TextPaint textPaint = this.getPaint();
        // Colour and drawable state are set on the paint because characters are drawn directly
        // with getPaint().
        textPaint.setColor(this.getCurrentTextColor());
        textPaint.drawableState = this.getDrawableState();
        // The canvas is shifted by the left padding below, so x = 0 in the helpers is the
        // content's left edge.
        this.viewWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        String text = this.getText().toString();

        // The first baseline sits one text size below the top; top padding is not added.
        this.baselineY += this.getTextSize();

        LogHelper.debugWithTrace(
                StringDecoder.decode(new byte[]{}, 220),
                TextDecoder.decodeString(new byte[]{}, 134)
                        +
                        (text != null ? "" + text.length() : TextDecoder.decodeString(new byte[]{}, 138))
        );

        Layout layout = this.getLayout();
        // Without a layout there are no line breaks, so nothing is drawn.
        if (layout == null) return;

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Font height from ascent to descent, rounded up, then scaled by the layout's spacing
        // multiplier plus its extra spacing; 30 px with 1.2 and 4 gives 40.
        lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        lineCount = layout.getLineCount();

        String logAny = TextDecoder.decodeString(new byte[]{}, 31) + lineCount;
        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 128), logAny);

        // Each path after this save reaches a matching restore, either in the final-pair branch or
        // after the loop.
        canvas.save();
        canvas.translate(this.getPaddingLeft(), 0);
        // A single line is drawn as one string at x = 0, unjustified.
        if(lineCount == 1){
            canvas.drawText(text, 0, baselineY, this.getPaint());
        }else if(lineCount > 1) {

            // With exactly two lines the first pass already enters the final-pair branch, so its
            // numbered-item check is made there.
            boolean isSingleBoilerplate = lineCount == 2 ? true : false;

            // Each pass draws one line, except the pass whose next line is the last, which draws
            // both and returns.
            while (lineIndex < lineCount) {

                nextLineIndex = lineIndex + 1;

                if (nextLineIndex == (lineCount - 1)) {

                    LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 42), TextDecoder.decodeString(new byte[]{}, 217));

                    // Bounds of the second-to-last and last lines, read together so a very short
                    // last line can borrow from the line above.
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    nextLineStart = layout.getLineStart(nextLineIndex);
                    nextLineEnd = layout.getLineEnd(nextLineIndex);

                    logAny =
                            TextDecoder.decodeString(new byte[]{}, 174)
                                    +
                                    lineStart
                                    +
                                    StringDecoder.decode(new byte[]{}, 9)
                                    +
                                    lineEnd;

                    LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 73), logAny);

                    logAny =
                            TextDecoder.decodeString(new byte[]{}, 15)
                                    +
                                    nextLineStart
                                    +
                                    StringDecoder.decode(new byte[]{}, 40)
                                    +
                                    nextLineEnd
                                    +
                                    StringDecoder.decode(new byte[]{}, 88)
                                    +
                                    (nextLineEnd - nextLineStart);

                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 247), logAny);

                    /*
                     * a very short last line takes over the final character of the line before it
                     */

                    if ((nextLineEnd - nextLineStart) < 3) {

                        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 234), TextDecoder.decodeString(new byte[]{}, 237));

                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, (lineEnd - 1), this.getPaint());
                        lineText = text.substring(lineStart, lineEnd - 1); /* 1 char before the line end */
                        lastLineText = text.substring(nextLineStart - 1, nextLineEnd);

                        logAny = StringDecoder.decode(new byte[]{}, 62)
                                + lastLineText + StringDecoder.decode(new byte[]{}, 79)
                                + lineText + StringDecoder.decode(new byte[]{}, 71)
                                + lineWidth;

                        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 130), logAny);

                    } else {

                        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 234));

                        // Otherwise both lines keep their layout bounds.
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, this.getPaint());
                        lineText = text.substring(lineStart, lineEnd);
                        lastLineText = text.substring(nextLineStart, nextLineEnd);

                        logAny =
                                TextDecoder.decodeString(new byte[]{}, 214)
                                        +
                                        lastLineText
                                        +
                                        TextDecoder.decodeString(new byte[]{}, 111)
                                        +
                                        lineText
                                        +
                                        TextDecoder.decodeString(new byte[]{}, 77)
                                        +
                                        lineWidth;
                        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 245), logAny);

                    }

                    /*
                     * two-line text whose first line is a numbered item
                     * draws its number unspaced
                     */

                    if(isSingleBoilerplate && isNumberedItem(lineText)){
                        LogHelper.debugWithTrace( StringDecoder.decode(new byte[]{},196), StringDecoder.decode(new byte[]{},199));
                        logAny =
                                StringDecoder.decode(new byte[]{},182)
                                        +
                                        lineText
                                        +
                                        StringDecoder.decode(new byte[]{},118)
                                        +
                                        lineWidth
                                        +
                                        TextDecoder.decodeString(new byte[]{},153)
                                        +
                                        baselineY;
                        LogHelper.debugWithTrace( StringDecoder.decode(new byte[]{}, 237), logAny);
                        // Two-line text with a numbered first line draws the number unspaced and
                        // lets drawIndentedLine lay out the rest.
                        this.drawIndentedLine(canvas, lineText, baselineY);
                    }else {
                        // The returned spacing is stored so the last line is drawn with the same
                        // per-character gap, reduced by a third if it would overflow.
                        this.extraSpacing = JustifiedTextView.this.drawJustifiedLine(canvas, lineText, lineWidth, baselineY, 0);
                    }

                    baselineY += lineHeight;
                    // The last line is not stretched; it reuses the stored spacing, clamped at
                    // zero.
                    JustifiedTextView.this.drawCharacterSpaced(canvas, lastLineText, 0);
                    // Both remaining lines are drawn, so the padding shift is undone and the
                    // method returns.
                    canvas.restore();
                    return;

                } else {

                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);

                    // Width of the line's layout range, used as textTotalWidth if the line is
                    // justified.
                    lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, this.getPaint());

                    logAny =
                            StringDecoder.decode(new byte[]{}, 147) + (lineEnd - lineStart) +
                                    TextDecoder.decodeString(new byte[]{}, 126) + lineStart +
                                    StringDecoder.decode(new byte[]{}, 252) + lineEnd;

                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 152), logAny);

                    lineText = text.substring(lineStart, lineEnd);


                    // Only the first line is checked for a numbered item; later lines starting
                    // with "1." take the other branches.
                    if(lineIndex == 0 && isNumberedItem(lineText)){

                        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 185));

                        logAny = TextDecoder.decodeString(new byte[]{}, 59) +
                                lineText + TextDecoder.decodeString(new byte[]{}, 199) +
                                lineWidth + TextDecoder.decodeString(new byte[]{}, 221) +
                                baselineY;

                        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 171), logAny);
                        this.drawIndentedLine(canvas, lineText, baselineY);

                    }else if (this.endsWithoutNewline(lineText) && lineIndex != lineCount - 1) {
                        // A wrapped line is stretched to viewWidth and its spacing stored for
                        // later unstretched lines.
                        this.extraSpacing = JustifiedTextView.this.drawJustifiedLine(canvas, lineText, lineWidth, baselineY, 0);
                    } else {
                        // Paragraph-ending lines reuse the stored spacing, matching the justified
                        // line above unless that would reach viewWidth.
                        JustifiedTextView.this.drawCharacterSpaced(canvas, lineText, 0);
                    }

                    // Moves down one line height for the next line.
                    baselineY += lineHeight;
                }
                lineIndex++;
            }
        }
        canvas.restore();


    }


    /**
     * @see TextView#onLayout(boolean, int, int, int, int)
     */
    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Delegates unchanged; the Layout that onDraw reads through getLayout is still built by
        // TextView.
        super.onLayout(b, i, i1, i2, i3);
    }


}
