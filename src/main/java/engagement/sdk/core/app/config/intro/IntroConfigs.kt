package engagement.sdk.core.app.config.intro

import com.ixvovo.user.engagement.presentation.model.Subscription
import com.ixvovo.user.engagement.presentation.view.intro.IntroNavigator

/**
 * The one intro configuration, shared by app.intro.config and com.ixvovo.user.engagement.data.config
 * (aliases of this object). IntroLauncher writes the values; IntroActivity and IntroScreenAdapter
 * read them under their own names.
 */
object IntroConfigs {
    @JvmField
    val config = IntroConfig()
}

class IntroConfig {
    var subscription: Subscription? = null
    var introListener: IntroNavigator? = null
    var lightGradientHex: String? = null
    var darkGradientHex: String? = null
    var buttonHex: String? = null
    var buttonTextHex: String? = null
    var accentHex: String? = null

    val navigator: IntroNavigator? get() = introListener
    /** Gradient edge and status bar colour. */
    val primaryColor: String? get() = darkGradientHex
    /** Gradient centre colour. */
    val secondaryColor: String? get() = lightGradientHex
    val buttonColor: String? get() = buttonHex
    val accentColor: String? get() = accentHex
    /** Colour of the page texts and of the continue button's label. */
    val textColor: String? get() = buttonTextHex
}
