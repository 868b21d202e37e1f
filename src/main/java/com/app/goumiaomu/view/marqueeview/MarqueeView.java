/*
 * Extends ViewFlipper and only sets which slide animations it plays. The constructors pick a
 * direction, from mv_direction when inflated from XML and bottom to top otherwise. setDirection
 * then loads the matching pair of in and out animations. Flipping, its timing and the child views
 * come from ViewFlipper and its caller.
 */
package com.app.goumiaomu.view.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.app.goumiaomu.R;

/**
 * A marquee: its child views scroll in one after another (ViewFlipper).
 * mv_direction sets the direction: 0 bottom to top, 1 top to bottom, 2 right to left, 3 left to right.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * These values match the mv_direction attribute. Any other value falls to the bottom-to-top
     * default branch in setDirection.
     */
    private static final int DIRECTION_BOTTOM_TO_TOP = 0;
    private static final int DIRECTION_TOP_TO_BOTTOM = 1;
    private static final int DIRECTION_RIGHT_TO_LEFT = 2;
    private static final int DIRECTION_LEFT_TO_RIGHT = 3;

    public MarqueeView(Context context) {
        super(context);
        setDirection(DIRECTION_BOTTOM_TO_TOP);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int direction;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        // The TypedArray is recycled in finally, so it is released even if reading the attribute
        // fails.
        try {
            direction = typedArray.getInt(R.styleable.MarqueeView_mv_direction, DIRECTION_BOTTOM_TO_TOP);
        } finally {
            typedArray.recycle();
        }
        setDirection(direction);
    }

    // in and out animations by direction
    private void setDirection(int direction) {
        // Each direction pairs an entering animation from one side with an exiting one toward the
        // opposite side. E.g. for right to left, the new line enters from the right and the old
        // one leaves to the left.
        switch (direction) {
            case DIRECTION_TOP_TO_BOTTOM:
                setInAnimation(getContext(), R.anim.anim_top_in);
                setOutAnimation(getContext(), R.anim.anim_bottom_out);
                break;
            case DIRECTION_RIGHT_TO_LEFT:
                setInAnimation(getContext(), R.anim.anim_right_in);
                setOutAnimation(getContext(), R.anim.anim_left_out);
                break;
            case DIRECTION_LEFT_TO_RIGHT:
                setInAnimation(getContext(), R.anim.anim_left_in);
                setOutAnimation(getContext(), R.anim.anim_right_out);
                break;
            case DIRECTION_BOTTOM_TO_TOP:
            default:
                setInAnimation(getContext(), R.anim.anim_bottom_in);
                setOutAnimation(getContext(), R.anim.anim_top_out);
                break;
        }
    }
}
