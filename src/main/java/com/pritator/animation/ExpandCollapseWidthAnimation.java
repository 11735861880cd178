/*
 * Animates a view's layout width. Type 0 grows the width from 0 to the width the view had when the
 * animation was built. Any other type shrinks the width to 0 and then hides the view.
 */
package com.pritator.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandCollapseWidthAnimation extends Animation {

    private View mAnimatedView;
    private int mEndWith;
    private int mType = 0;

    public ExpandCollapseWidthAnimation(View view, int duration, int type) {

        setDuration(duration);
        mAnimatedView = view;
        // The target width is read from the layout params at construction, so it must already hold
        // the final width.
        mEndWith = mAnimatedView.getLayoutParams().width;
        mType = type;
        // Expanding sets the width to 0 and shows the view as soon as the animation is
        // constructed, before it runs.
        if (mType == 0) {
            mAnimatedView.getLayoutParams().width = 0;
            mAnimatedView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            // For example, with a width of 200 and an interpolatedTime of 0.25, the view is 50
            // wide when expanding and 150 when collapsing.
            if (mType == 0)
                mAnimatedView.getLayoutParams().width = (int) (mEndWith * interpolatedTime);
            else
                mAnimatedView.getLayoutParams().width = mEndWith - (int) (mEndWith * interpolatedTime);
            mAnimatedView.requestLayout();

        } else {
            if (mType == 0) {
                mAnimatedView.getLayoutParams().width = mEndWith;
                mAnimatedView.requestLayout();
            } else {
                mAnimatedView.getLayoutParams().width = 0;
                mAnimatedView.setVisibility(View.GONE);
                mAnimatedView.requestLayout();
                // After the view is hidden, the original width is written back without another
                // layout pass, so the same view can later be expanded to its real width.
                mAnimatedView.getLayoutParams().width = mEndWith;

            }
        }
    }

    public View getAnimatedView() {
        return mAnimatedView;
    }
}
