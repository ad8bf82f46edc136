/*
 * Groups the intro's layout, view, string and drawable resource ids into four objects of
 * compile-time constants taken from the app's R class. Each constant holds the R id itself, so a
 * renamed or deleted resource breaks the build here rather than at runtime. const val only
 * compiles because these R fields are constants in this module.
 */
package engagement.sdk.core.app

import tatoo.tattoo.design.R

/**
 * Resource ids of the engagement intro (onboarding). The com.ixvovo.user.engagement holders are
 * aliases of these objects; the intro activity reads the camel-case members, the page adapters the
 * upper-case ones.
 */
object LayoutIds {
    const val intro = R.layout.engagement_activity_intro
    const val INTRO_SCREEN_ITEM = R.layout.engagement_item_intro_screen
    const val BENEFIT_ITEM = R.layout.engagement_item_benefit
    const val TESTIMONIAL_ITEM = R.layout.engagement_item_testimonial
}

/**
 * The benefit and testimonial rows share NAME_TEXT, so both of those layouts must give that view
 * the same id.
 */
object ViewIds {
    // engagement_activity_intro
    const val recyclerView = R.id.engagement_recycler
    const val indicator = R.id.engagement_indicator
    const val nextButton = R.id.engagement_next
    const val previousButton = R.id.engagement_previous
    const val closeButton = R.id.engagement_close
    const val bottomPanel = R.id.engagement_bottom_panel
    const val titleText = R.id.engagement_intro_title
    const val continueButton = R.id.engagement_continue
    const val skipButton = R.id.engagement_skip

    // engagement_item_intro_screen
    const val FEATURE_LAYOUT = R.id.engagement_feature_layout
    const val ICON = R.id.engagement_screen_icon
    const val TITLE_TEXT = R.id.engagement_screen_title
    const val MESSAGE_TEXT = R.id.engagement_screen_message
    const val LIST_TITLE_TEXT = R.id.engagement_list_title
    const val BENEFITS_LIST = R.id.engagement_list

    // engagement_item_benefit and engagement_item_testimonial
    const val NAME_TEXT = R.id.engagement_name
    const val BASIC_TEXT = R.id.engagement_basic_text
    const val PRO_TEXT = R.id.engagement_pro_text
    const val BASIC_ICON = R.id.engagement_basic_icon
    const val PRO_ICON = R.id.engagement_pro_icon
    const val REVIEW_TEXT = R.id.engagement_review
}

/**
 * The format strings are filled positionally. Arguments must come in the order listed on each
 * constant, and formatting with fewer arguments than the string has placeholders throws.
 */
object StringIds {
    /** Arguments: trial days, price, subscription period name. */
    const val introTitle = R.string.engagement_intro_title
    /** Argument: trial days. */
    const val buttonText = R.string.engagement_button_format
    const val BENEFITS_TITLE = R.string.engagement_benefits_title
    const val TESTIMONIALS_TITLE = R.string.engagement_testimonials_title
}

/**
 * nextIcon and previousIcon follow the camel-case group that the intro activity reads. INCLUDED
 * and EXCLUDED are upper-case and go to the page adapters.
 */
object DrawableIds {
    const val nextIcon = R.drawable.engagement_ic_next
    const val previousIcon = R.drawable.engagement_ic_previous
    const val INCLUDED = R.drawable.engagement_ic_included
    const val EXCLUDED = R.drawable.engagement_ic_excluded
}
