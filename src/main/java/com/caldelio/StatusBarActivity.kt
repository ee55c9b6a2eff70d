/*
 * Switches the window to fullscreen immersive mode during the host activity's prepare step.
 */
package com.caldelio

import android.os.Bundle
import app.feedback.StatusBarUtil
import com.telrilia.HostActivity

class StatusBarActivity : HostActivity() {
    override fun onPrepare(savedInstanceState: Bundle?) {
        StatusBarUtil.setFullscreenImmersive(window)
    }
}
