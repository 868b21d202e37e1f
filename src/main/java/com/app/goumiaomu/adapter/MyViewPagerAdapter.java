/*
 * Supplies a ViewPager with pages taken from a caller-built list of GridViews. instantiateItem
 * adds the page at that position to the container and returns the view itself as its key, and
 * destroyItem removes it again.
 */
package com.app.goumiaomu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Home category pages: each page is a GridView built beforehand; the list is held by reference.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private List<GridView> mListViews;

    public MyViewPagerAdapter(Context context, List<GridView> listViews) {
        this.mListViews = listViews;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = mListViews.get(position);
        // A view may have only one parent, so the same GridView can be added again only after
        // destroyItem has removed it.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
