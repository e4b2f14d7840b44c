// Stand-in for the SlideMenu library (com.jkb.slidemenu, not on Maven Central): a frame whose first
// child is the main content and whose second child is the right-hand panel, hidden until opened
// (no sliding animation).
package com.jkb.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlideMenuLayout extends FrameLayout {
    private boolean rightOpen;

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (indexOfChild(child) != 1) return;
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof LayoutParams && ((LayoutParams) lp).gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            ((LayoutParams) lp).gravity = Gravity.END;
        }
        child.setVisibility(rightOpen ? VISIBLE : GONE);
    }

    public boolean isRightSlideOpen() {
        return rightOpen;
    }

    public void toggleRightSlide() {
        setRightOpen(!rightOpen);
    }

    public void closeRightSlide() {
        setRightOpen(false);
    }

    private void setRightOpen(boolean open) {
        rightOpen = open;
        View panel = getChildAt(1);
        if (panel != null) panel.setVisibility(open ? VISIBLE : GONE);
    }
}
