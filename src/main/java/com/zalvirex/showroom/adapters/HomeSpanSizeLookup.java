/*
 * Tells a GridLayoutManager how many spans each home item takes: a HomeSaleItem takes the span
 * count divided by its slot's divider, times its slot's column value, and every other item takes
 * the whole row.
 */
package com.zalvirex.showroom.adapters;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybevel.omega.exposed.GroupieFastItem;

import unnamed.HomeSaleItem;
import unnamed.SlotViewModel;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeViewPagerAdapter.ViewHolder holder;
    public final GridLayoutManager manager;

    public HomeSpanSizeLookup(HomeViewPagerAdapter.ViewHolder holder, GridLayoutManager manager) {
        this.holder = holder;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int i) {
        GroupieFastItem item = holder.getItemsAdapter().getItems().get(i);
        if (item instanceof HomeSaleItem) {
            SlotViewModel data = ((HomeSaleItem) item).getSlot();
            // Integer division: with 12 spans, a divider of 3 and a column of 2, the item spans
            // (12 / 3) * 2 = 8; a divider of 0 throws ArithmeticException.
            return (manager.getSpanCount() / data.getDivider()) * data.getColumn();
        } else {
            return manager.getSpanCount();
        }
    }
}
