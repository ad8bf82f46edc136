/*
 * Displays testimonials in a RecyclerView, one row per item with its name and review text.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes the item at each
 * position to TestimonialViewHolder.bind.
 */
package app.billing.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.BillingIds;
import app.ids.LayoutIds;

import com.ixvovo.billing.presentation.view.model.Testimonial;

import java.util.ArrayList;

/**
 * Adapter that is used to display testemonial list
 */
public final class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so later changes made through the caller's
     * reference reach getItemCount and binding. RecyclerView redraws only once the adapter is
     * notified.
     */
    private ArrayList<Testimonial> testemonials;

    /**
     * @param testemonials - list of testemonials
     */
    public TestimonialAdapter(ArrayList<Testimonial> testemonials) {
        this.testemonials = testemonials;
    }

    @Override
    public void onBindViewHolder(TestimonialViewHolder holder, int position) {
        holder.bind(testemonials.get(position));
    }

    @Override
    public TestimonialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.testimonialItemLayout, parent, false);
        return new TestimonialViewHolder(
                view
        );
    }

    @Override
    public int getItemCount() {
        return testemonials.size();
    }

    public final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewName;
        private final TextView textViewReview;

        public TestimonialViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(BillingIds.nameId);
            textViewReview = itemView.findViewById(BillingIds.reviewId);
        }

        /**
         * Both texts are overwritten on every bind, so a recycled row never keeps the previous
         * item's name or review.
         */
        public final void bind(Testimonial testimonial) {
            textViewName.setText(testimonial.getName());
            textViewReview.setText(testimonial.getReview());
        }
    }
}
