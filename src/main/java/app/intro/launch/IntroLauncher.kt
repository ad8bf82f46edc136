/*
 * Builds and starts the intro flow. Builder collects screens, testimonials, benefits, a
 * subscription, a navigation listener and colour hex strings through chained setters, and build()
 * hands itself to the private constructor. The constructor copies the subscription, listener and
 * colours into the shared IntroConfigs.config, while the screen data stays on the launcher.
 * launch() then assembles the screen list and sends it to IntroActivity. Since config is written
 * during construction, building a second launcher overwrites what the first one set.
 */
package app.intro.launch

import android.app.Activity
import android.content.Intent
import app.intro.config.IntroConfigs
import com.ixvovo.user.engagement.presentation.model.BasicScreen
import com.ixvovo.user.engagement.presentation.model.Benefit
import com.ixvovo.user.engagement.presentation.model.IntroScreen
import com.ixvovo.user.engagement.presentation.model.Subscription
import com.ixvovo.user.engagement.presentation.model.Testimonial
import com.ixvovo.user.engagement.presentation.view.intro.IntroActivity
import com.ixvovo.user.engagement.presentation.view.intro.IntroNavigator

/**
 * Builder pattern ile intro yaparken uygulama gerektirmektedir
 */
class IntroLauncher private constructor(builder: Builder) {

    private val activity: Activity = builder.activity
    private var testimonials: ArrayList<Testimonial>? = builder.testimonials
    private var benefits: ArrayList<Benefit>? = builder.benefits
    private var basicScreens: ArrayList<BasicScreen>? = builder.basicScreens


    /**
     * Every field is assigned on each build, so any value left unset on the Builder writes null
     * over an earlier launcher's setting.
     */
    init {
        with(IntroConfigs.config) {
            subscription = builder.subscription
            introListener = builder.introListener
            darkGradientHex = builder.darkGradientHex
            buttonHex = builder.buttonHex
            lightGradientHex = builder.lightGradientHex
            buttonTextHex = builder.buttonTextHex
            accentHex = builder.accentHex

        }
    }

    /**
     * Order is fixed: one entry per basic screen, then one testimonial entry, then one benefit
     * entry. With three basic screens the list has five entries, and it has two even when
     * basicScreens is null; the testimonial and benefit entries may carry null data.
     */
    private fun buildIntroScreens(): ArrayList<IntroScreen> {
        val introScreens = arrayListOf<IntroScreen>()
        (basicScreens ?: arrayListOf()).forEach {
            introScreens.add(
                IntroScreen(
                    basicScreen = it
                )
            )
        }
        introScreens.add(
            IntroScreen(
                testemonials = this.testimonials
            )
        )
        introScreens.add(
            IntroScreen(
                benefits = this.benefits
            )
        )
        return introScreens
    }

    fun launch() {
        val introIntent = Intent(activity, IntroActivity::class.java)
        val screens = buildIntroScreens()
        // IntroActivity has to read the list back under this same key.
        introIntent.putExtra("screensIntent", screens)
        activity.startActivity(introIntent)
    }

    class Builder(val activity: Activity) {
        var testimonials: ArrayList<Testimonial>? = null
            private set
        var benefits: ArrayList<Benefit>? = null
            private set
        var subscription: Subscription? = null
            private set
        var basicScreens: ArrayList<BasicScreen>? = null
            private set
        var introListener: IntroNavigator? = null
            private set
        var lightGradientHex: String? = null
            private set
        var darkGradientHex: String? = null
            private set
        var buttonHex: String? = null
            private set
        var buttonTextHex: String? = null
            private set
        var accentHex: String? = null
            private set

        /**
         * Testimonial yorumlarini secmek icin kullanilabilir
         */
        fun setTestimonials(testimonials: ArrayList<Testimonial>) = apply { this.testimonials = testimonials }

        fun setBasicScreens(basicScreens: ArrayList<BasicScreen>) = apply { this.basicScreens = basicScreens }

        /**
         * Benefits and subscription are only set together, so the benefit screen has data only
         * when a subscription was supplied.
         */
        fun setSubscription(subscription: Subscription, benefits: ArrayList<Benefit>) = apply {
            this.benefits = benefits
            this.subscription = subscription
        }


        /**
         * Navigation olaylari buradan yonetilebilir
         * @see IntroNavigator
         */
        fun setIntroListener(introListener: IntroNavigator) = apply { this.introListener = introListener }

        /**
         * Both gradient ends are always set as a pair.
         */
        fun setGradientColors(lightGradientHex: String, darkGradientHex: String) = apply {
            this.lightGradientHex = lightGradientHex
            this.darkGradientHex = darkGradientHex
        }

        fun setAccentHex(hexColor: String) = apply { accentHex = hexColor }
        fun setButtonHex(hexColor: String) = apply { buttonHex = hexColor }
        fun setButtonTextHex(hexColor: String) = apply { buttonTextHex = hexColor }

        /**
         * Building the launcher writes IntroConfigs.config at once, even if launch() is never
         * called.
         */
        fun build() = IntroLauncher(this)

    }

    companion object {

    }
}
