/*
 * An abstract source of marquee lines: a subclass reports how many there are and builds the view
 * for each position on request, given a context and the parent marquee.
 */
package com.app.goumiaomu.view.marqueeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The marquee's data adapter: gives the view of each line to scroll, by position
 */
public abstract class BaseMarqueeAdapter {

    /**
     * @param position the item position
     * @param context  the context
     * @param parent   the marquee itself
     */
    public abstract View getView(int position, Context context, ViewGroup parent);

    public abstract int getCount();
}
