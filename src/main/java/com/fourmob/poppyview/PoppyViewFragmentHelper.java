/*
 * Wraps a scrolling view from the fragment's layout (a NotifyingScrollView, ListView or GridView)
 * in a new FrameLayout with a caller-supplied overlay pinned to its top or bottom, then slides the
 * overlay away or back as the scroll direction changes. Scroll views report offsets through a
 * listener installed here, while list and grid views need the caller to forward each onScroll to
 * runScrollListener and pass back the position it returns. Both paths end in
 * onScrollPositionChanged, which animates only when the stored direction flips.
 */
package com.fourmob.poppyview;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Attaches a poppyview to any {@link android.widget.ListView} or {@link android.widget.ScrollView}.
 */
public class PoppyViewFragmentHelper {

	/**
	 * Smallest change in scroll offset, in pixels, that counts as a move; smaller steps are
	 * ignored but still become the new reference position.
	 */
	public static final int SCROLL_DIRECTION_CHANGE_THRESHOLD = 5;
	private static final int SCROLL_TO_TOP = -1;
	private static final int SCROLL_TO_BOTTOM = +1;

	public static enum PoppyViewPosition {
		TOP, BOTTOM
	}

	private LayoutInflater mLayoutInflater;
	/**
	 * Starts at 0, matching neither direction constant, so the first qualifying scroll always
	 * triggers an animation.
	 */
	private int mScrollDirection = 0;
	private PoppyViewPosition mPoppyViewPosition;
	/**
	 * Overlay height cached by the posted runnable; -1 until that first runs, and read again while
	 * it is still 0 or less.
	 */
	private int mPoppyViewHeight = -1;
	private View mPoppyView;
	private Fragment fragment;
	public OnScrollListener onScrollListener;

	public PoppyViewFragmentHelper(Fragment fragment, PoppyViewPosition poppyViewPosition) {
		this.fragment = fragment;
		// Reads fragment.getView(), so the helper can only be built once the fragment's view
		// exists.
		this.mLayoutInflater = LayoutInflater.from(fragment.getView().getContext());
		// we check if we put the quickreturn at top or bottom view.
		this.mPoppyViewPosition = poppyViewPosition;
	}

	public PoppyViewFragmentHelper(Fragment fragment) {
		this(fragment, PoppyViewPosition.BOTTOM);
	}

	//
	// When we use a popyview attached to a ScrollView
	//
	public View createPoppyViewOnScrollView(int scrollViewId, View view) {
		 this.mPoppyView = view;
		// The id must name a NotifyingScrollView in the fragment's view, or the cast throws
		// ClassCastException.
		final NotifyingScrollView scrollView = (NotifyingScrollView) fragment.getView().findViewById(
				scrollViewId);
		initPoppyViewOnScrollView(scrollView);
		return mPoppyView;
	}

	//
	// When we use a PoppyView attached to a ListView
	//
	public View createPoppyViewOnListView(ListView listView, View view, OnScrollListener onScrollListener) {

		// Only the ListView overloads reject header and footer views, each with
		// IllegalArgumentException; the GridView ones check nothing.
		if (listView.getHeaderViewsCount() != 0) {
			throw new IllegalArgumentException("use createPoppyViewOnListView with headerResId parameter");
		}

		if (listView.getFooterViewsCount() != 0) {
			throw new IllegalArgumentException("poppyview library doesn't support listview with footer");
		}

		mPoppyView = view;
		this.onScrollListener = onScrollListener;
		initPoppyViewOnListView(listView, onScrollListener);
		return mPoppyView;
	}
	
	public View createPoppyViewOnListView(ListView listView, View view) {
		return createPoppyViewOnListView(listView, view, null);
	}

	public View createPoppyViewOnListView(GridView listView, View view,OnScrollListener onScrollListener) {
		mPoppyView = view;
		this.onScrollListener = onScrollListener;
		initPoppyViewOnListView(listView, onScrollListener);
		return mPoppyView;
	}
	
	public View createPoppyViewOnListView(GridView listView, View view) {
		return createPoppyViewOnListView(listView, view, null);
	}

	private void setPoppyViewOnView(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// every view has been inflated in a xml file
		// so his parent is ViewGroup
		ViewGroup vg = (ViewGroup) view.getParent();
		int indexInParent = vg.indexOfChild(view);
		FrameLayout container = new FrameLayout(fragment.getActivity());
		// The view is detached before being added to the container, since a view that still has a
		// parent cannot be added to another ViewGroup.
		vg.removeView(view);
		vg.addView(container, indexInParent, lp);
		container.addView(view);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		flp.gravity = (mPoppyViewPosition == PoppyViewPosition.BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
		container.addView(mPoppyView, flp);
		vg.invalidate();
	}

	/**
	 * Example: old 100, new 40 gives SCROLL_TO_TOP; equal positions count as SCROLL_TO_BOTTOM.
	 */
	public void onScrollPositionChanged(int oldScrollPosition, int newScrollPosition) {
		System.out.println(oldScrollPosition + " ->" + newScrollPosition);
		int scrollDirection = (newScrollPosition < oldScrollPosition ? SCROLL_TO_TOP : SCROLL_TO_BOTTOM);
		if (scrollDirection != mScrollDirection) {
			mScrollDirection = scrollDirection;
			translateYPoppyView();
		}
	}

	private void translateYPoppyView() {
		// Posted to the overlay, so the height is read later on the UI thread. With a height of
		// 56, BOTTOM gives 56 when scrolling down and 0 when scrolling up; TOP gives -56 when
		// scrolling up and 0 when scrolling down.
		mPoppyView.post(new Runnable() {
			@Override
			public void run() {
				if (mPoppyViewHeight <= 0) {
					mPoppyViewHeight = mPoppyView.getHeight();
				}
				int translationY = 0;
				switch (mPoppyViewPosition) {
				case BOTTOM:
					translationY = (mScrollDirection == SCROLL_TO_TOP ? 0 : mPoppyViewHeight);
					break;
				case TOP:
					translationY = (mScrollDirection == SCROLL_TO_TOP ? -mPoppyViewHeight : 0);
					break;
				}

				ViewPropertyAnimator.animate(mPoppyView).setDuration(300).translationY(translationY);
			}
		});
	}

	private void initPoppyViewOnScrollView(NotifyingScrollView scrollView) {
		setPoppyViewOnView(scrollView);
		scrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
			// Last vertical offset, starting at 0 and updated on every callback, so the threshold
			// compares consecutive callbacks: steps 0, 3, 6 never fire.
			int mScrollPosition;

			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				if (Math.abs(t - mScrollPosition) >= SCROLL_DIRECTION_CHANGE_THRESHOLD) {
					onScrollPositionChanged(mScrollPosition, t);
				}
				mScrollPosition = t;
			}
		});
	}

	private void initPoppyViewOnListView(ListView listView, OnScrollListener onScrollListener) {
		// we just have to put the poppyview as listview parent
		setPoppyViewOnView(listView);
	}
	
	private void initPoppyViewOnListView(GridView gridView, OnScrollListener onScrollListener) {
		// we just have to put the poppyview as listview parent
		setPoppyViewOnView(gridView);
	}

	/**
	 * Callers pass the previously returned value as mScrollPosition. Every row is taken to be as
	 * tall as the top child: first visible 3, height 100, top at -40 gives 340; an empty list
	 * gives 0.
	 */
	public int runScrollListener(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,int mScrollPosition) {
		 if(onScrollListener != null){
			 onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		 }
		  View topChild = view.getChildAt(0);
	        int scrollY;
	        if (topChild == null) {
	            scrollY = 0;
	        } else {
	            scrollY = -topChild.getTop() + view.getFirstVisiblePosition() * topChild.getHeight();
	        }
	    if(Math.abs(scrollY - mScrollPosition) >= PoppyViewFragmentHelper.SCROLL_DIRECTION_CHANGE_THRESHOLD) {
	      this.onScrollPositionChanged(mScrollPosition, scrollY);
	    }
	    return scrollY;
	}
}
