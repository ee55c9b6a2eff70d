package com.app.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// Justified lines keep inside the view's horizontal padding.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustifiedTextViewTest {

    @Test
    public void linesStayInsideThePadding() {
        JustifiedTextView view = new JustifiedTextView(RuntimeEnvironment.getApplication());
        view.setTextColor(Color.BLACK);
        view.setPadding(40, 0, 40, 0);
        view.setText("Tap the button below to read the whole notice and agree to the terms of use before you go on.");
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 400, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(400, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        int inPadding = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < 40; x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) inPadding++;
                if (Color.alpha(bitmap.getPixel(399 - x, y)) != 0) inPadding++;
            }
        }
        assertEquals(0, inPadding);
    }
}
