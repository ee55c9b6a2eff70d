// Stand-in for the Tencent GDT ad SDK: an event listener that is told which view was clicked.
package com.qq.e.ads.nativ;

import android.view.View;

public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    public abstract void onADClicked(View view);

    @Override
    public void onADClicked() {
        onADClicked(null);
    }
}
