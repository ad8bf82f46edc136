/*
 * Shows a subscription paywall whose colors come from BillingStore and whose benefit and
 * testimonial lists come from the fragment arguments. onViewCreated styles the views and builds a
 * BillingManager. Its listener requests product details once billing is ready, keeps the returned
 * product, and renders the offers, sorted by billing period, in a three-column grid. Picking an
 * offer records it and relabels the purchase button, which starts the billing flow only when both
 * a product and an offer are held. Reported subscription purchases update the status text and
 * remember the purchased product id for the offer adapter.
 */
package billing.ui.premium

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.ids.BillingIds
import app.ids.BillingStrings
import app.ids.LayoutIds
import app.billing.flow.BillingManager
import app.billing.listener.BillingListener
import app.billing.store.BillingStore
import app.billing.list.BenefitAdapter
import app.billing.list.SkuAdapter
import app.billing.list.TestimonialAdapter
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixvovo.billing.presentation.view.model.Benefit
import com.ixvovo.billing.presentation.view.model.Testimonial
import java.util.Locale

class PremiumFragment : Fragment(LayoutIds.dialogLayout) {

    private lateinit var billingManager: BillingManager
    /**
     * Set by a click in the offer grid; together with checkedProduct it forms the pair the
     * purchase button needs.
     */
    private var checkedSkuDetails: ProductDetails.SubscriptionOfferDetails? = null
    private var checkedProduct: ProductDetails? = null
    /**
     * Holds the first product id of the last purchase in PURCHASED state. showOffers reads it only
     * when it builds the adapter, so it marks an offer only if purchases were reported before the
     * offers were shown.
     */
    private var purchasedSku:String=""

    private val billingListener = object : BillingListener {
        override fun onOffersLoaded(offers: List<ProductDetails.SubscriptionOfferDetails>?) {
            offers?.apply {
                // The offers are handed to the UI thread because showOffers touches the
                // RecyclerView.
                requireActivity().runOnUiThread {
                    showOffers(offers)
                }
            }
        }

        override fun onInAppPurchases(purchases: List<Purchase>?) {}

        override fun onSubscriptionPurchases(purchases: List<Purchase>?) {
            var found = false
            // Any purchase in PURCHASED state switches the label; other states are ignored. With
            // null or empty input, the default label is shown.
            purchases?.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    found=true
                    purchasedSku = purchase.products[0]
                }
            }

            val statusLabel = if (found) {
                BillingStrings.purchasedStatusLabel
            }else{
                BillingStrings.defaultStatusLabel
            }

            view?.findViewById<TextView>(BillingIds.statusText)?.text=requireContext().getString(statusLabel)
        }

        override fun onProductDetails(product: ProductDetails) {
            checkedProduct = product
        }

        override fun onBillingReady() {
            // checkedProduct stays null until details are requested from here and delivered to
            // onProductDetails.
            billingManager.queryProductDetails()
        }
    }

    companion object {

        /**
         * The two lists travel as Serializable arguments under the keys that setupBenefits and
         * setupTestimonials read back. A fragment built without them fails those casts in
         * onViewCreated.
         */
        fun newInstance(benefits: ArrayList<Benefit>, testimonials: ArrayList<Testimonial>): PremiumFragment {
            val args = Bundle()
            val fragment = PremiumFragment()
            args.putSerializable("benefits", benefits)
            args.putSerializable("testimonials", testimonials)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * For example, 30 dp at density 2.0 gives 60 px.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun showOffers(offers: List<ProductDetails.SubscriptionOfferDetails>) {
        // While the fragment is not attached, the same offers are retried every 500 ms on the
        // current thread's Looper.
        if (isAdded) {
            val context = requireActivity()
            // Ordered by the last pricing phase, which follows any trial phase. For example,
            // monthly (4.5) comes before three-monthly (13.5) and yearly (54.0), and unknown
            // periods sort together with weekly at 1.0.
            val offerList = offers.sortedBy {
                it.pricingPhases.pricingPhaseList[it.pricingPhases.pricingPhaseList.size - 1].billingPeriod.periodToMonthFactor()
            }

            val skuAdapter= SkuAdapter(context, offerList)
            skuAdapter.skuClickListener = {
                checkedSkuDetails = it
                updateButtonLabel(it)
            }
            skuAdapter.subscribedSku=purchasedSku

            // Each lookup is null-safe, so nothing is bound once the view is gone.
            view?.findViewById<RecyclerView>(BillingIds.offerList)?.layoutManager = GridLayoutManager(requireActivity(), 3)
            view?.findViewById<RecyclerView>(BillingIds.offerList)?.adapter = skuAdapter
            view?.findViewById<RecyclerView>(BillingIds.offerList)?.isNestedScrollingEnabled = false

        } else {
            Handler().postDelayed({ showOffers(offers) }, 500)
        }
    }

    // Relative length of a billing period, used to order the offers.
    private fun String.periodToMonthFactor(): Double =
        when (this.uppercase(Locale.getDefault())) {
            "P1W" -> 1.0
            "P1M" -> 4.5
            "P1Y" -> 18.0*3.0
            "P3M" -> 3.0*4.5
            "P6M" -> 6.0*4.5
            "P4W" -> 4.0
            else -> 1.0
        }

    // Trial length in days shown on the button; empty when none is shown.
    private fun String.periodToDays(): String =
        when (this) {
            "P1D" -> 1.toString()
            "P2D" -> 2.toString()
            "P3D" -> 3.toString()
            "P4D" -> 4.toString()
            "P5D" -> 5.toString()
            "P6D" -> 6.toString()
            "P4W" -> 28.toString()
            "P1W" -> 7.toString()
            else -> ""
        }

    private fun setupBilling() {
        val context = requireActivity()
        // A null subscription id from the store is passed on as an empty string.
        billingManager = BillingManager.Builder(context).setListener(billingListener).setSubscriptionId(BillingStore.getSubscriptionId() ?: "").build()
    }

    private fun applyBackground() {
        // Fixed colors are used when the store has none; Color.parseColor throws on a malformed
        // value.
        val darkGradient = BillingStore.getDarkGradientHex() ?: "#0C518C"
        val lightGradient = BillingStore.getLightGradientHex() ?: "#3486CF"

        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        // The radial fill runs from the light color at the center to the dark color 300 dp out.
        drawable.gradientRadius = dpToPx(300F)

        // statusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window?.statusBarColor = Color.parseColor(darkGradient)
        }
        drawable.setColors(intArrayOf(Color.parseColor(lightGradient), Color.parseColor(darkGradient)))
        requireActivity().window.decorView.background = drawable
    }

    private fun setupBenefits() {
        val benefits = arguments?.getSerializable("benefits") as ArrayList<Benefit>
        view?.findViewById<RecyclerView>(BillingIds.benefitList)?.adapter = BenefitAdapter(benefits, requireActivity())
        view?.findViewById<RecyclerView>(BillingIds.benefitList)?.isNestedScrollingEnabled = false
    }

    private fun setupButtonStyle() {
        val radius = dpToPx(30F)
        val buttonGradient = GradientDrawable()
        // All four corners get the same x and y radius of 30 dp.
        buttonGradient.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        val buttonColor = BillingStore.getPrimaryHex() ?: "#FFFFFF"

        buttonGradient.setColor(Color.parseColor(buttonColor))
        view?.findViewById<Button>(BillingIds.purchaseButton)?.background=buttonGradient
        // The label takes the dark gradient color and falls back to white when the store has none.
        view?.findViewById<Button>(BillingIds.purchaseButton)?.setTextColor(Color.parseColor(BillingStore.getDarkGradientHex() ?: "#FFFFFF"))
    }

    private fun applyTextColors() {
        val textColor=Color.parseColor(BillingStore.getSecondaryHex() ?: "#FFFFFF")

        view?.findViewById<TextView>(BillingIds.statusText)?.setTextColor(textColor)
        view?.findViewById<TextView>(BillingIds.titleText)?.setTextColor(textColor)
        view?.findViewById<TextView>(BillingIds.descriptionText)?.setTextColor(textColor)
        view?.findViewById<TextView>(BillingIds.priceText)?.setTextColor(textColor)
        // Background and button styling are triggered here, so this one call styles the whole
        // screen.
        applyBackground()
        setupButtonStyle()
    }

    private fun setupPurchaseButton() {
        view?.findViewById<Button>(BillingIds.purchaseButton)?.setOnClickListener {
            // Does nothing until a product has arrived and the user has picked an offer; the
            // launch result is only printed to standard output.
            checkedProduct?.also {
                checkedSkuDetails?.apply {
                    println(billingManager.launchBillingFlow(it, offerToken))
                }
            }
        }
    }

    private fun updateButtonLabel(skuDetails: ProductDetails.SubscriptionOfferDetails) {
        val pricingPhases = skuDetails.pricingPhases.pricingPhaseList
        // With several phases, the first is treated as the trial. For example, phases P3D then P1M
        // put "3" into periodPriceFormat, while a P2W first phase has no mapping and gets the
        // plain subscribe label, as does a single phase.
        if(pricingPhases.size>1){
            val daysText=pricingPhases[0].billingPeriod.periodToDays()
            if(daysText.isNotEmpty()){
                view?.findViewById<Button>(BillingIds.purchaseButton)?.text=requireContext().getString(BillingStrings.periodPriceFormat,daysText)
                return
            }
        }

        view?.findViewById<Button>(BillingIds.purchaseButton)?.text=requireContext().getString(BillingStrings.subscribeButtonLabel)
    }

    private fun setupTestimonials() {
        val testimonials = arguments?.getSerializable("testimonials") as ArrayList<Testimonial>
        val testimonialAdapter = TestimonialAdapter(testimonials)
        val snapHelper: SnapHelper = PagerSnapHelper()
        // PagerSnapHelper makes the testimonial list settle on one item at a time.
        snapHelper.attachToRecyclerView(view?.findViewById(BillingIds.testimonialList))
        view?.findViewById<RecyclerView>(BillingIds.testimonialList)?.adapter = testimonialAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // applyTextColors runs first and also sets the background and button style. setupBilling
        // precedes setupPurchaseButton, so billingManager is initialized before any click can
        // reach launchBillingFlow.
        applyTextColors()
        setupBilling()
        setupBenefits()
        setupTestimonials()
        setupPurchaseButton()
    }


}
