/*
 * Shows a horizontally paged intro carousel built from the IntroScreen list passed in the intent,
 * with arrow buttons, a dot indicator and a bottom panel that slides in only on the last page.
 * onCreate runs a fixed order: setupScreens assigns the adapter that updateControls reads,
 * setFields wires the click and scroll listeners that call updateControls, and the styling methods
 * then paint the backgrounds and buttons. Colours and texts come from IntroConfigs.config, with
 * built-in defaults when a value is null. The navigator gets onFinish from the continue button,
 * onSkip on the next resume after that, and onNext from onDestroy.
 */
package com.ixvovo.user.engagement.presentation.view.intro

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixvovo.user.engagement.presentation.model.IntroScreen
import com.ixvovo.user.engagement.presentation.view.intro.adapter.IntroScreenAdapter
import com.ixvovo.user.engagement.DrawableIds
import com.ixvovo.user.engagement.LayoutIds
import com.ixvovo.user.engagement.StringIds
import com.ixvovo.user.engagement.ViewIds
import com.ixvovo.user.engagement.data.config.IntroConfigs
import com.ixvovo.user.engagement.util.view.setupButton
import me.relex.circleindicator.CircleIndicator2

class IntroActivity: AppCompatActivity() {
    /**
     * Read from IntroConfigs.config in onCreate; every use is a safe call, so a null navigator
     * just means no callbacks.
     */
    private var navigator: IntroNavigator? = null
    /**
     * Assigned in setupScreens; updateControls reads its itemCount, so any call before
     * setupScreens would throw UninitializedPropertyAccessException.
     */
    private lateinit var introAdapter: IntroScreenAdapter
    /**
     * Set only by the continue button and cleared the next time onResume runs.
     */
    private var finishOnResume = false

    /**
     * Scales by screen density, e.g. 15dp at density 2.0 gives 30px.
     */
    private fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density
    }

    /**
     * Undoes showBottomPanel: the panel is made invisible, pushed down by its own height and the
     * status bar goes back to the primary colour.
     */
    private fun hideBottomPanel() {
        findViewById<LinearLayout>(ViewIds.bottomPanel)?.apply {
            visibility = View.INVISIBLE
        }
        // Duration 0 moves the panel with no visible animation, so showBottomPanel can later slide
        // it up to 0. Before the first layout the height is 0, so the first call in setFields
        // leaves the translation at 0.
        findViewById<LinearLayout>(ViewIds.bottomPanel)?.animate()
            ?.translationY(findViewById<LinearLayout>(ViewIds.bottomPanel)?.height?.toFloat() ?: 0f)
            ?.setDuration(0)
        findViewById<ImageView>(ViewIds.closeButton)?.apply {
            visibility = View.GONE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.statusBarColor = Color.parseColor(
                IntroConfigs.config.primaryColor ?: "#0C518C"
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupScreens(screens: ArrayList<IntroScreen>) {
        introAdapter = IntroScreenAdapter(screens, this)
        findViewById<RecyclerView>(ViewIds.recyclerView)?.apply {
            adapter = introAdapter
        }

        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        val snapHelper: SnapHelper = PagerSnapHelper()
        findViewById<RecyclerView>(ViewIds.recyclerView)?.apply {
            this.layoutManager = layoutManager
        }
        // Attached after the layout manager is set, since the snap helper finds the page to settle
        // on through the layout manager.
        snapHelper.attachToRecyclerView(findViewById(ViewIds.recyclerView))
        findViewById<CircleIndicator2>(ViewIds.indicator)?.apply {
            attachToRecyclerView(this@IntroActivity.findViewById(ViewIds.recyclerView), snapHelper)
        }
    }


    /**
     * Builds a radial gradient over the whole window, because it is set on the root view of the
     * hierarchy, not just the list.
     */
    private fun applyGradientBackground() {
        val primaryColor = IntroConfigs.config.primaryColor ?: "#0C518C"
        val secondaryColor = IntroConfigs.config.secondaryColor ?: "#3486CF"

        val gradientDrawable = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT // Создаем радиальный градиент
            gradientRadius = dpToPx(300.0f) // Задаем радиус градиента
        }

        window?.statusBarColor = Color.parseColor(primaryColor)  // Задаем цвет статус бара

        // In a radial gradient the first colour is at the centre, so the secondary colour shows in
        // the middle and the primary one at the edges.
        gradientDrawable.colors = intArrayOf(
            Color.parseColor(secondaryColor),
            Color.parseColor(primaryColor)
        )

        findViewById<RecyclerView>(ViewIds.recyclerView)?.rootView?.background = gradientDrawable
    }

    /**
     * Styles the continue button: all eight radii (an x and y pair for each of the four corners)
     * are 15dp, giving an evenly rounded rectangle.
     */
    private fun styleNextButton() {
        val drawable = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f)
            )
        }

        drawable.setColor(Color.parseColor(IntroConfigs.config.buttonColor ?: "#FFFFFF"))

        findViewById<Button>(ViewIds.continueButton)?.apply {
            background = drawable
        }

        findViewById<Button>(ViewIds.continueButton)?.apply {
            setTextColor(Color.parseColor(IntroConfigs.config.textColor ?: "#0C518C"))
        }
    }

    /**
     * Chooses one of three states. With 3 screens, itemCount is 3: position 2 hides the next arrow
     * and shows the panel, position 0 hides the previous arrow and the panel, and position 1 shows
     * both arrows and hides the panel. With a single screen, position 0 equals itemCount - 1, so
     * the last-page branch wins.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateControls(position: Int) {
        if (position == introAdapter.itemCount - 1) {
            findViewById<ImageView>(ViewIds.nextButton)?.apply {
                visibility = View.GONE
            }
            findViewById<ImageView>(ViewIds.previousButton)?.apply {
                visibility = View.VISIBLE
            }
            findViewById<ImageView>(ViewIds.previousButton)?.apply {
                setImageDrawable(ContextCompat.getDrawable(this@IntroActivity, DrawableIds.previousIcon))
            }
            showBottomPanel()
        } else {
            if (position == 0) {
                findViewById<ImageView>(ViewIds.nextButton)?.apply {
                    setImageDrawable(ContextCompat.getDrawable(this@IntroActivity, DrawableIds.nextIcon))
                }
                findViewById<ImageView>(ViewIds.nextButton)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<ImageView>(ViewIds.previousButton)?.apply {
                    visibility = View.GONE
                }
            } else {
                findViewById<ImageView>(ViewIds.nextButton)?.apply {
                    setImageDrawable(ContextCompat.getDrawable(this@IntroActivity, DrawableIds.nextIcon))
                }
                findViewById<ImageView>(ViewIds.previousButton)?.apply {
                    setImageDrawable(ContextCompat.getDrawable(this@IntroActivity, DrawableIds.previousIcon))
                }
                findViewById<ImageView>(ViewIds.nextButton)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<ImageView>(ViewIds.previousButton)?.apply {
                    visibility = View.VISIBLE
                }
            }
            // Runs for every page but the last, so leaving the last page also resets the status
            // bar colour.
            hideBottomPanel()
        }
    }

    /**
     * Radii go top-left, top-right, bottom-right, bottom-left, so only the top corners are
     * rounded. The accent colour matches the status bar colour that showBottomPanel sets.
     */
    private fun styleBottomPanel() {
        val drawable = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                dpToPx(15.0f),
                0f,
                0f,
                0f,
                0f
            )
        }
        drawable.setColor(
            Color.parseColor(
                IntroConfigs.config.accentColor ?: "#00427C"
            )
        )

        findViewById<LinearLayout>(ViewIds.bottomPanel)?.apply {
            background = drawable
        }
    }

    /**
     * Slides the panel back to its resting place over 300ms and shows the close button, which is
     * only visible with the panel.
     */
    private fun showBottomPanel() {
        findViewById<LinearLayout>(ViewIds.bottomPanel)?.apply {
            visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(ViewIds.bottomPanel)?.animate()
            ?.translationY(0f)
            ?.setDuration(300)
        findViewById<ImageView>(ViewIds.closeButton)?.apply {
            visibility = View.VISIBLE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.statusBarColor = Color.parseColor(
                IntroConfigs.config.accentColor ?: "#00427C"
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setFields() {
        findViewById<TextView>(ViewIds.titleText)?.apply {
            // The title string takes three format arguments: the length display name, the price
            // and the period display name, each with its own default when the subscription or
            // field is null.
            text = getString(
                StringIds.introTitle,
                IntroConfigs.config.subscription?.length?.displayName ?: "7",
                IntroConfigs.config.subscription?.price ?: "RSD 499",
                IntroConfigs.config.subscription?.subscriptionPeriod?.displayName ?: "monthly"
            )
        }

        findViewById<Button>(ViewIds.continueButton)?.apply {
            text = getString(
                StringIds.buttonText,
                IntroConfigs.config.subscription?.length?.displayName ?: "7"
            )
        }

        // The panel starts hidden, and the status bar starts in the primary colour, until
        // updateControls decides otherwise.
        hideBottomPanel()

        // Add click listeners
        findViewById<ImageView>(ViewIds.nextButton)?.apply {
            setOnClickListener {
                val recyclerView = this@IntroActivity.findViewById<RecyclerView>(ViewIds.recyclerView)
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
                // Pre-increment makes updateControls receive the target page, not the current one.
                // While the smooth scroll runs, the scroll listener keeps recomputing from the
                // first visible item, so the final state follows where the list settles.
                var currentPosition = layoutManager.findFirstVisibleItemPosition()

                if (currentPosition < introAdapter.itemCount - 1) {
                    recyclerView?.smoothScrollToPosition(++currentPosition)
                }

                updateControls(currentPosition)
            }
        }

        findViewById<ImageView>(ViewIds.previousButton)?.apply {
            setOnClickListener {
                val recyclerView = this@IntroActivity.findViewById<RecyclerView>(ViewIds.recyclerView)
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
                var currentPosition = layoutManager.findFirstVisibleItemPosition()

                // Mirror of the next button: the position only goes down when it is above 0, so
                // page 0 stays at 0.
                if (currentPosition > 0) {
                    recyclerView?.smoothScrollToPosition(--currentPosition)
                }

                updateControls(currentPosition)
            }
        }

        findViewById<RecyclerView>(ViewIds.recyclerView)?.apply {
            // RecyclerView also calls onScrolled with zero deltas when a layout changes the
            // visible range, so the controls get set after the first layout without any user
            // scroll.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        this@IntroActivity.findViewById<RecyclerView>(ViewIds.recyclerView)?.layoutManager as LinearLayoutManager
                    updateControls(layoutManager.findFirstVisibleItemPosition())
                }
            })
        }

        // Close and skip finish directly without setting finishOnResume, so onSkip is not called,
        // while onDestroy still calls onNext.
        findViewById<ImageView>(ViewIds.closeButton)?.apply {
            setOnClickListener {
                finish()
            }
        }

        findViewById<Button>(ViewIds.skipButton)?.apply {
            setOnClickListener {
                finish()
            }
        }

        findViewById<Button>(ViewIds.continueButton)?.apply {
            // The flag is set before onFinish, so the finish and onSkip happen the next time this
            // activity resumes.
            setOnClickListener {
                finishOnResume = true
                navigator?.onFinish()
            }
        }
    }

    /**
     * Without a call to super, the back key does nothing; the user leaves through close, skip or
     * continue.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.intro)
        supportActionBar?.hide()
        // The list comes from the "screensIntent" extra; if it is missing, the !! below throws a
        // NullPointerException.
        val screens = intent.getSerializableExtra("screensIntent") as ArrayList<IntroScreen>?
        navigator = IntroConfigs.config.navigator
        setupScreens(screens!!)
        // Must follow setupScreens, because the listeners it adds call updateControls, which reads
        // introAdapter.
        setFields()
        applyGradientBackground()
        styleBottomPanel()
        styleNextButton()
        findViewById<Button>(ViewIds.continueButton)?.setupButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator?.onNext()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so that a later resume does not finish again or call onSkip
        // twice; finishing then leads to onDestroy and its onNext call.
        if (finishOnResume) {
            finishOnResume = false
            finish()
            navigator?.onSkip()
        }
    }
}
