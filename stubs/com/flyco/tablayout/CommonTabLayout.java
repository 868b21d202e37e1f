// Stand-in for the flyco tab layout library (the served 3.0.0 lacks what the app calls): a row of
// icon-and-title tabs that switches the fragments of an activity's container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnSpecialTabClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Tabs laid out side by side, each an icon over a title. The selected tab shows its selected icon,
 * the select text colour and an indicator line under its title.
 * <p>
 * A tab with an empty title is special: tapping it only calls the OnSpecialTabClickListener and
 * leaves the selection as it is.
 * <p>
 * Tab i owns fragment class i. The fragment of the selected tab is created on first selection,
 * added to the container and shown; the fragments of the other tabs are hidden.
 */
public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<Class<?>> fragmentClasses = new ArrayList<>();
    private Fragment[] fragments = new Fragment[0];
    private FragmentManager fragmentManager;
    private int containerViewId;

    private int currentTab;

    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;

    private OnTabSelectListener tabSelectListener;
    private OnSpecialTabClickListener specialTabClickListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // The XML attributes go only to LinearLayout here. The library's CommonTabLayout, a
        // FrameLayout, reads its own tl_ attributes from them: indicator, text colours, icon sizes
        // and more.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF333333);
        indicatorHeight = dp(2);
    }

    /**
     * Builds one tab per entity and shows the fragment of the current tab in the container
     * containerViewId of the activity. Fragments the activity restored after a recreation are
     * taken back instead of being created again.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Class<?>> fragmentClasses) {
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntitys);
        this.fragmentClasses.clear();
        this.fragmentClasses.addAll(fragmentClasses);
        this.fragmentManager = fa.getSupportFragmentManager();
        this.containerViewId = containerViewId;
        this.fragments = new Fragment[fragmentClasses.size()];
        // Fragments restored by the activity are looked up by tag here. The library's setTabData
        // takes fragment instances and adds them untagged, with no lookup of restored ones.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fragmentManager.findFragmentByTag(fragmentTag(i));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        addTabs();
        showFragment(currentTab);
        updateTabStyles();
    }

    public void setSpecialTabClickListener(OnSpecialTabClickListener listener) {
        this.specialTabClickListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Selects a tab from code: its fragment is shown, the listeners are not called.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
        if (fragmentManager != null) {
            showFragment(currentTab);
        }
    }

    /**
     * The fragment of the selected tab.
     */
    public Fragment getCurrentFragment() {
        return fragments[currentTab];
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    private void addTabs() {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) dp(4);
            tab.setPadding(0, padding, 0, padding);

            ImageView icon = new ImageView(getContext());
            icon.setAdjustViewBounds(true);
            icon.setMaxWidth((int) dp(40));
            icon.setMaxHeight((int) dp(40));
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            String text = tabEntities.get(i).getTabTitle();
            title.setText(text);
            title.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void onTabClick(int position) {
        if (TextUtils.isEmpty(tabEntities.get(position).getTabTitle())) {
            if (specialTabClickListener != null) {
                specialTabClickListener.onClick(position);
            }
            return;
        }
        if (position != currentTab) {
            setCurrentTab(position);
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelect(position);
            }
        } else if (tabSelectListener != null) {
            tabSelectListener.onTabReselect(position);
        }
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                // A tab's fragment is created from its class only the first time that tab is
                // shown. The library adds every given fragment to the container at once and hides
                // all but the current one.
                if (fragments[i] == null) {
                    fragments[i] = fragmentManager.getFragmentFactory().instantiate(
                            getContext().getClassLoader(), fragmentClasses.get(i).getName());
                    transaction.add(containerViewId, fragments[i], fragmentTag(i));
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    private String fragmentTag(int position) {
        return "CommonTabLayout:" + containerViewId + ":" + position;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator jumps straight to the selected tab. The library's CommonTabLayout can
        // slide it there with an animation.
        super.dispatchDraw(canvas);
        if (currentTab >= getChildCount()) {
            return;
        }
        // The indicator runs under the title of the selected tab, or under the whole tab when the
        // title is hidden.
        LinearLayout tab = (LinearLayout) getChildAt(currentTab);
        View title = tab.getChildAt(1);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (title.getVisibility() == VISIBLE) {
            left = tab.getLeft() + title.getLeft();
            right = left + title.getWidth();
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
