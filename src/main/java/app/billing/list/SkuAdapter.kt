package app.billing.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.store.BillingStore
import app.ids.BillingIds
import app.ids.BillingStrings
import app.ids.Colors
import app.ids.LayoutIds
import com.android.billingclient.api.ProductDetails
import java.util.Locale

/**
 * her ürünü için gerekli view'ları oluşturmaktadır
 */
class SkuAdapter(private val context: Context, private val skuDetails: List<ProductDetails.SubscriptionOfferDetails>) : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {

    /**
     * Starts on the last offer, so the final row is selected before any tap; an empty list gives
     * -1 here.
     */
    private var selectedPosition = skuDetails.lastIndex

    var skuClickListener: ((ProductDetails.SubscriptionOfferDetails) -> Unit)? = null

    /**
     * Compared with each offer's offerToken in bind; only a matching row gets the subscribed
     * label.
     */
    var subscribedSku = ""



    override fun getItemCount(): Int = skuDetails.size

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        holder.bind(skuDetails[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val skuView = layoutInflater.inflate(LayoutIds.itemSku, parent, false)
        return SkuViewHolder(skuView)
    }

    inner class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val monthlyPriceView: TextView = itemView.findViewById(BillingIds.textViewMonthlyPrice)
        private val monthlyPricePerWeekView: TextView = itemView.findViewById(BillingIds.textViewMonthlyPricePerWeek)
        private val durationView: TextView = itemView.findViewById(BillingIds.textViewDuration)
        private val durationPeriodView: TextView = itemView.findViewById(BillingIds.textViewDurationPeriod)
        private val headerView: TextView = itemView.findViewById(BillingIds.textViewHeader)
        private val freeTrialView: TextView = itemView.findViewById(BillingIds.textViewFreeTrial)
        private val subscribedView: TextView = itemView.findViewById(BillingIds.textViewSubscribed)
        private val skuLayout: LinearLayout = itemView.findViewById(BillingIds.layoutSku)



        init {
            // Runs for every holder created, reporting the current selection each time, so a
            // listener set before the rows are laid out hears the initial pick. Holders are only
            // created for a non-empty list.
            skuClickListener?.invoke(skuDetails[selectedPosition])
            itemView.setOnClickListener {
                // notifyDataSetChanged rebinds every row, so the previously selected row falls
                // back to its tag header or the default.
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                skuClickListener?.invoke(skuDetails[selectedPosition])
            }
        }




        fun bind(skuDetail: ProductDetails.SubscriptionOfferDetails, position: Int) {


            // Get the pricing phases for the subscription offer
            val pricingPhases = skuDetail.pricingPhases

            // Get the pricing phase list
            val pricingPhaseList = pricingPhases.pricingPhaseList

            // Get the last pricing phase which is the main phase
            val pricingPhase = pricingPhaseList[pricingPhaseList.size - 1]



            monthlyPriceView.text = pricingPhase.formattedPrice
            monthlyPricePerWeekView.text = formatWeeklyPrice(pricingPhase)
            durationView.text = parsePeriodCount(pricingPhase.billingPeriod)
            durationPeriodView.text = formatPeriodUnit(pricingPhase.billingPeriod)

            // Check if there is a free trial period
            if (pricingPhaseList.size > 1) {
                // Any phase before the last one counts as a trial here, whatever its price.
                freeTrialView.visibility = View.VISIBLE
            } else {
                freeTrialView.visibility = View.GONE
            }

            if (subscribedSku == skuDetail.offerToken) {
                subscribedView.text = context.getString(BillingStrings.subscribed)
            }

            // Order sets precedence: selection beats best value, which beats most popular. Each
            // branch sets the header and yields the row background drawable.
            val color = when {
                selectedPosition == position -> {
                    headerView.text = context.getString(BillingStrings.selected)
                    headerView.background = ContextCompat.getDrawable(context,Colors.headerSelected)
                    Colors.skuSelected
                }

                BillingStore.getBestValueSku() in skuDetail.offerTags -> {
                    headerView.text = context.getString(BillingStrings.bestValue)
                    headerView.background = ContextCompat.getDrawable(context,Colors.headerBestValue)
                    Colors.skuBestValue
                }

                BillingStore.getMostPopularSku() in skuDetail.offerTags -> {
                    headerView.text = context.getString(BillingStrings.mostPopular)
                    headerView.background = ContextCompat.getDrawable(context,Colors.headerMostPopular)
                    Colors.skuMostPopular
                }

                else -> {
                    // Cleared so a recycled view does not keep an earlier header.
                    headerView.text = ""
                    headerView.background = null
                    Colors.skuDefault
                }
            }
            skuLayout.background = ContextCompat.getDrawable(context,color)


        }

    }


    /**
     * Reads one character after the leading 'P' of the period, e.g. "P3M" gives "3"; yearly
     * periods show "12" to pair with the "Months" unit. Needs at least two characters.
     */
    private fun parsePeriodCount(period: String): String =

        if (period.last().lowercaseChar() == 'y') {
            "12"
        } else {
            period[1].toString()
        }


    /**
     * "P1M" gives "Month", "P1W" "Week", "P2W" "Weeks"; everything else, yearly included, gives
     * "Months".
     */
    private fun formatPeriodUnit(period: String): String =
        if (period[1] == '1' && period.last().lowercaseChar() == 'm') {
            "Month"

        } else if (period.last().lowercaseChar() == 'w') {
            val count = period[1]
            if (count == '1') "Week" else  "Weeks"
        } else {
            "Months"
        }


    /**
     * Formats the weekly price in the desired format based on the billing period.
     * @param pricingPhase Pricing phase of the SKU.
     * @return Formatted weekly price as a string.
     */
    private fun formatWeeklyPrice(pricingPhase: ProductDetails.PricingPhase): String {
        // Divide the micros by 1,000,000 to get the price in currency units.
        val priceInCurrencyUnits = pricingPhase.priceAmountMicros / 1_000_000.0
        // Get the currency from the pricing phase.
        val currency = pricingPhase.priceCurrencyCode

        // Example: a monthly price of 9_990_000 micros is 9.99, divided by 4.5 gives 2.22 per
        // week; a yearly 54.00 gives 1.00.
        val billingPeriod = pricingPhase.billingPeriod
        // Periods not in the table divide by 1.0, so the weekly line shows the full price.
        val divisionFactor = getWeeksMultiplier(billingPeriod)
        val weeklyPrice = priceInCurrencyUnits / divisionFactor
        // Uses the default locale, so the decimal separator can be a comma.
        val weeklyPriceFormatted = String.format("%.2f", weeklyPrice)
        return "$currency $weeklyPriceFormatted / week"

    }

    /**
     * Returns the multiplier to convert the billing period to the equivalent
    number of weeks.
     * @param billingPeriod Billing period of the SKU.
     * @return Multiplier to convert the billing period to the equivalent number of weeks.
     */
    private fun getWeeksMultiplier(billingPeriod: String): Double {
        // Map the billing period to the corresponding multiplier.
        return when (billingPeriod.uppercase(Locale.getDefault())) {
            // Convert the billing period to uppercase for case-insensitivity.
            "P1W" -> 1.0
            // Each week has an equivalent of 1 week.
            "P4W" -> 4.0
            // Each four weeks has an equivalent of 4 weeks.
            "P1M" -> 4.5
            // Each month has an equivalent of 4.5 weeks.
            "P3M" -> 13.5
            // Each three months have an equivalent of 13.5 weeks.
            "P6M" -> 27.0
            // Each six months have an equivalent of 27 weeks.
            "P1Y" -> 54.0
            // Each year has an equivalent of 54 weeks.

            // Otherwise, assume a default multiplier of 1 (1 week).
            else -> 1.0
        }
    }

}
