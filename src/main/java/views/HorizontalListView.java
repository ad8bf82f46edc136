/*
 * Lays every adapter row out side by side at the list's full height and slides the row strip by
 * scrollOffset. Adapter changes set dataChanged and request a layout, and onLayout then rebuilds
 * all rows at once without recycling them. Each later layout only re-measures the rows and clamps
 * the offset. Drags move the offset through scrollTo, which re-positions the rows without a new
 * layout pass. A tap is matched to the row under it by the rows' current bounds.
 */
package views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's rows side by side at the list's height, scrolled by dragging or
 * flinging; a tap on a row reports it to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Kept between 0 and max(0, contentWidth − width) by scrollTo and onLayout.
     */
    private int scrollOffset = 0;
    private int contentWidth = 0;
    /**
     * True when the rows must be rebuilt from the adapter. It starts true so the first layout
     * builds them.
     */
    private boolean dataChanged = true;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final GestureDetector gestureDetector;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is required, or the detector never reports the scrolls
                // and taps that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so dragging the finger left
                // gives a positive value and moves the content left.
                scrollTo(scrollOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Rows are positioned in this view's coordinates, the same space as the
                    // event's x and y. A row scrolled partly off screen is still hit on its
                    // visible part.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // Rows are created one per adapter item in order, so the child index
                        // equals the adapter position.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its changes from triggering rebuilds of the new
        // one's rows.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // Adding scrollOffset turns the row's on-screen left into its position in the strip.
            // scrollTo then clamps it, so a row near the end stops with the strip flush right.
            scrollTo(getChildAt(position).getLeft() + scrollOffset);
        }
    }

    private void scrollTo(int offset) {
        // Example: content 1200 wide in a 500-wide view gives a range of 0..700. When the content
        // is narrower than the view, min gives a negative bound and max raises it to 0.
        scrollOffset = Math.max(0, Math.min(offset, contentWidth - getWidth()));
        positionChildren();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        if (dataChanged) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing null as the convertView means every row is inflated fresh on each
                // rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // The true flag skips requestLayout, so adding rows in the middle of layout does
                // not schedule yet another pass.
                addViewInLayout(child, -1, params, true);
            }
            dataChanged = false;
        }
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each row take its natural width, while the exact height
            // forces every row to the list's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            contentWidth += child.getMeasuredWidth();
        }
        // The offset is clamped again here because new data or a narrower view may have shrunk the
        // allowed range since the last scroll.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentWidth - getWidth()));
        positionChildren();
    }

    private void positionChildren() {
        // Rows are placed end to end starting at minus the offset. Example: offset 150 with widths
        // 200 and 300 gives lefts of −150 and 50.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and the base class gets the event only when the
        // detector does not handle it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
