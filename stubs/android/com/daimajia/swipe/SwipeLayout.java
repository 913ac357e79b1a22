// Stand-in for com.daimajia.swipe (AndroidSwipeLayout, not served by the registries here): a
// FrameLayout whose last child is the surface; the views registered with addDrag lie at the left
// or right edge and are revealed when the surface is dragged sideways (ViewDragHelper) or moved by
// open()/close(). Only the members the app and the item manager call.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's DragEdge also has Top and Bottom, and its ShowMode also has LayDown; this stub
 * lays out and drags only sideways, in PullOut mode.
 */
public class SwipeLayout extends FrameLayout {

    /** The edge a drag view sits at. Left is revealed by dragging the surface to the right. */
    public enum DragEdge { Left, Right }

    /** PullOut: the drag views slide in with the surface. */
    public enum ShowMode { PullOut }

    public enum Status { Middle, Open, Close }

    /**
     * The library's SwipeListener also declares onStartClose, onUpdate and onHandRelease; this
     * stub's has only these three, so those events are never reported.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final Map<DragEdge, View> dragViews = new LinkedHashMap<>();
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final float minFlingVelocity;

    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    /** Horizontal offset of the surface from its closed place: > 0 shows Left, < 0 shows Right. */
    private int surfaceOffset;
    /** The state the surface is heading to: null when closed, else the edge shown when open. */
    private DragEdge openEdge;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addDrag(DragEdge edge, View child) {
        if (child.getParent() == null) {
            addView(child, 0);
        }
        dragViews.put(edge, child);
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public Status getOpenStatus() {
        if (surfaceOffset == 0) return Status.Close;
        if (surfaceOffset == targetOffset(surfaceOffset > 0 ? DragEdge.Left : DragEdge.Right)) {
            return Status.Open;
        }
        return Status.Middle;
    }

    public void open() {
        open(true);
    }

    /** Opens the edge already partly shown, else the first edge added that has a visible view. */
    public void open(boolean smooth) {
        DragEdge edge = surfaceOffset > 0 ? DragEdge.Left
                : surfaceOffset < 0 ? DragEdge.Right
                : openEdge != null ? openEdge : firstEdge();
        if (edge == null) return;
        openEdge = edge;
        moveTo(targetOffset(edge), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        openEdge = null;
        moveTo(0, smooth);
    }

    // ---- layout ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            surfaceOffset = openEdge == null ? 0 : targetOffset(openEdge);
        }
        positionChildren();
        dispatchStatus();
    }

    private void positionChildren() {
        int count = getChildCount();
        if (count == 0) return;
        int padL = getPaddingLeft();
        int padT = getPaddingTop();
        int width = getWidth() - padL - getPaddingRight();
        View surface = getSurfaceView();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l;
            if (child == surface) {
                l = padL + surfaceOffset;
            } else if (child == dragViews.get(DragEdge.Left)) {
                l = padL + surfaceOffset - w;
            } else if (child == dragViews.get(DragEdge.Right)) {
                l = padL + width + surfaceOffset;
            } else {
                l = padL;
            }
            child.layout(l, padT, l + w, padT + h);
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int edgeWidth(DragEdge edge) {
        View v = dragViews.get(edge);
        if (v == null || v.getVisibility() == GONE) return 0;
        return v.getMeasuredWidth();
    }

    private int targetOffset(DragEdge edge) {
        return edge == DragEdge.Left ? edgeWidth(DragEdge.Left) : -edgeWidth(DragEdge.Right);
    }

    private DragEdge firstEdge() {
        for (Map.Entry<DragEdge, View> e : dragViews.entrySet()) {
            if (e.getValue().getVisibility() != GONE) return e.getKey();
        }
        return null;
    }

    private void moveTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (smooth && surface != null && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
                postInvalidateOnAnimation();
            }
            return;
        }
        dragHelper.abort();
        surfaceOffset = offset;
        if (isLaidOut()) {
            positionChildren();
            invalidate();
            dispatchStatus();
        } else {
            requestLayout();
        }
    }

    private void dispatchStatus() {
        Status status = getOpenStatus();
        if (status == lastStatus) return;
        Status previous = lastStatus;
        lastStatus = status;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (previous == Status.Close) l.onStartOpen(this);
            if (status == Status.Open) l.onOpen(this);
            else if (status == Status.Close) l.onClose(this);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView()
                    && getViewHorizontalDragRange(child) > 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return edgeWidth(DragEdge.Left) + edgeWidth(DragEdge.Right);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int padL = getPaddingLeft();
            int min = padL + targetOffset(DragEdge.Right);
            int max = padL + targetOffset(DragEdge.Left);
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - getPaddingLeft();
            positionChildren();
            invalidate();
            dispatchStatus();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            DragEdge edge = surfaceOffset > 0 ? DragEdge.Left : surfaceOffset < 0 ? DragEdge.Right : null;
            boolean open = false;
            if (edge != null) {
                int full = Math.abs(targetOffset(edge));
                // Velocity towards opening for this edge: positive for Left, negative for Right.
                float towardsOpen = edge == DragEdge.Left ? xvel : -xvel;
                open = towardsOpen > minFlingVelocity
                        || (towardsOpen >= -minFlingVelocity && Math.abs(surfaceOffset) > full / 2);
            }
            openEdge = open ? edge : null;
            int target = open ? targetOffset(edge) : 0;
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, releasedChild.getTop())) {
                postInvalidateOnAnimation();
            }
        }
    }
}
