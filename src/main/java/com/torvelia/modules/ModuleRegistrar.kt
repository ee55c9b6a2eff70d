/*
 * Registers the theme icon widgets with WidgetManager once, based on the consent LiveData from
 * ConsentManager. When enabled in the main process it observes that LiveData forever and passes
 * each value to registerModules. The first false value triggers registration, and the registered
 * flag then makes every later emission a no-op.
 */
package com.torvelia.modules

import android.app.Application
import android.content.Context
import app.codec.strings.decode.impl.StringDecoder
import app.binding.core.Taggable
import app.binding.registry.NotchHelper
import app.modules.plugin.ModuleInitializer
import app.feature.main.control.consent.ConsentManager
import app.widget.WidgetManager
import com.app.main.R
import com.w.icon.ThemeIconProviderC
import com.pages.page.ThemeIconProviderF
import com.panels.panel.ThemeIconProviderD
import com.screens.screen.ThemeIconProviderE
import com.u.skin.ThemeIconProviderB
import com.tc.theme.ThemeIconProviderA
import com.views.view.ThemeIconProviderG

class ModuleRegistrar : ModuleInitializer, Taggable {

    override fun onInit(app: Application, context: Context, isMainProcess: Boolean) {
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays attached and receives every
     * later value, plus the current one if the LiveData already holds a value.
     */
    override fun onEnabled(app: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // 持续监听同意状态，收到 false 时注册一次组件
        ConsentManager.instance.consentLiveData().observeForever { agreed: Boolean ->
            registerModules(this, app, agreed)
        }
    }

    // 组件是否已注册，保证只注册一次
    private var registered = false

    /**
     * Reads and writes the registered field through registrar, so all emissions share one flag.
     * Example: the values true, false, false register only on the first false, because true leaves
     * the flag unset.
     */
    private fun registerModules(
            registrar: ModuleRegistrar,
            app: Application,
            consentGranted: Boolean
    ) {
        // Checked first so that repeated false values do not call NotchHelper.init or
        // registerDiyWidget again.
        if (registrar.registered) return
        if (!consentGranted) {
            NotchHelper.init(app)
            // Seven decoded keys map to the ThemeIconProviderA to G class names, and seven more
            // map to the ic_theme_icon_a to g drawables.
            WidgetManager.registerDiyWidget(
                    hashMapOf(
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 182) to
                                    ThemeIconProviderA::class.java.name,
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 163) to
                                    ThemeIconProviderE::class.java.name,
                            StringDecoder.decodeString(byteArrayOf(), 109) to
                                    ThemeIconProviderF::class.java.name,
                            StringDecoder.decodeString(byteArrayOf(), 153) to
                                    ThemeIconProviderB::class.java.name,
                            StringDecoder.decodeString(byteArrayOf(), 10) to
                                    ThemeIconProviderC::class.java.name,
                            StringDecoder.decodeString(byteArrayOf(), 24) to
                                    ThemeIconProviderD::class.java.name,
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 52) to
                                    ThemeIconProviderG::class.java.name
                    ),
                    hashMapOf(
                            StringDecoder.decodeString(byteArrayOf(), 99) to R.drawable.ic_theme_icon_a,
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 241) to
                                    R.drawable.ic_theme_icon_b,
                            StringDecoder.decodeString(byteArrayOf(), 111) to R.drawable.ic_theme_icon_c,
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 183) to
                                    R.drawable.ic_theme_icon_d,
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 235) to
                                    R.drawable.ic_theme_icon_e,
                            com.text.codec.StringDecoder.decodeString(byteArrayOf(), 172) to
                                    R.drawable.ic_theme_icon_f,
                            StringDecoder.decodeString(byteArrayOf(), 164) to R.drawable.ic_theme_icon_g
                    )
            )
            // Set only after registerDiyWidget returns, so if it throws, the flag stays false and
            // the next false value tries again.
            registrar.registered = true
        }
    }

    override fun onBackground(app: Application) {}
    override fun onForeground(app: Application) {}
    override fun onLevelChanged(app: Application, level: Int) {}

    override fun getPriority(): Int = 1
}
