package com.app.goumiaomu.view.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.app.goumiaomu.R;

/**
 * 跑马灯：子视图一条一条轮流滚动显示（ViewFlipper）。
 * mv_direction 决定滚动方向：0 从下往上，1 从上往下，2 从右往左，3 从左往右。
 */
public class MarqueeView extends ViewFlipper {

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
        try {
            direction = typedArray.getInt(R.styleable.MarqueeView_mv_direction, DIRECTION_BOTTOM_TO_TOP);
        } finally {
            typedArray.recycle();
        }
        setDirection(direction);
    }

    //按方向设置进出动画
    private void setDirection(int direction) {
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
