/*
 * GridLayoutManager in which an optional header at position 0 and an optional footer after the
 * items span the full width, while every other cell takes one span. It also forces left-to-right
 * layout.
 */
package com.mirolor.carton_anamir_alwardi.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

public class MyGridLayoutManager extends GridLayoutManager{

    private List<Object> items;
    private int spanCount;
    private boolean hasHeader = false;

    private boolean hasFooter = false;

    public MyGridLayoutManager(Context context, int spanCount, List<Object> items) {
        super(context, spanCount);
        this.spanCount = spanCount;
        this.items = items;
        setSpanSizeLookup(spanSizeLookup);

    }

    public SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // The footer index equals the item count, shifted by one when a header exists: with 10
            // items and a header, the footer is at position 11.
            int last = hasHeader ? items.size() + 1 : items.size();
            if ((position == 0 && hasHeader) || (position == last && hasFooter)) { // if header or footer then return spanCount
                return spanCount;
            }

            return 1;
        }
    };

    /**
     * Returning false keeps the grid laid out left to right even under a right-to-left locale.
     */
    @Override
    protected boolean isLayoutRTL() {
        return false;
    }
}
