// Stand-in for com.stfalcon.imageviewer (StfalconImageViewer, not served by the registries here):
// shows the first image of the list full screen in a Dialog, filled in by the caller's ImageLoader,
// with optional pinch zoom (and panning while zoomed) and an opening animation from a source view.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StfalconImageViewer<T> {
    private static final float MAX_ZOOM = 4f;

    private final Builder<T> builder;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private boolean zooming = true;
        private ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.imageLoader = imageLoader;
        }

        public Builder<T> allowZooming(boolean allowZooming) {
            this.zooming = allowZooming;
            return this;
        }

        /** The image opens growing out of this view's place on screen. */
        public Builder<T> withTransitionFrom(ImageView imageView) {
            this.transitionView = imageView;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.showDialog();
            return viewer;
        }
    }

    private void showDialog() {
        Context context = builder.context;
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Only the first element of the list is loaded, so the dialog never pages to the others;
        // StfalconImageViewer itself shows the whole list in a swipeable pager.
        if (!builder.images.isEmpty()) {
            builder.imageLoader.loadImage(imageView, builder.images.get(0));
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.zooming) enableZoom(imageView);

        // This stub uses a plain full-screen Dialog, which closes only through the back button;
        // the library's viewer can also be dismissed by swiping the image away.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.show();

        final ImageView from = builder.transitionView;
        if (from != null && from.isLaidOut()) {
            imageView.setAlpha(0f);
            imageView.post(() -> animateFrom(from, imageView));
        }
    }

    private static void animateFrom(ImageView from, ImageView to) {
        int[] src = new int[2];
        int[] dst = new int[2];
        from.getLocationOnScreen(src);
        to.getLocationOnScreen(dst);
        if (to.getWidth() == 0 || to.getHeight() == 0) {
            to.setAlpha(1f);
            return;
        }
        float scale = Math.min((float) from.getWidth() / to.getWidth(),
                (float) from.getHeight() / to.getHeight());
        to.setScaleX(scale);
        to.setScaleY(scale);
        to.setTranslationX(src[0] + from.getWidth() / 2f - (dst[0] + to.getWidth() / 2f));
        to.setTranslationY(src[1] + from.getHeight() / 2f - (dst[1] + to.getHeight() / 2f));
        to.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).alpha(1f)
                .setDuration(250).start();
    }

    /** Pinch scales the image between 1x and MAX_ZOOM; a one-finger drag pans it while zoomed. */
    private static void enableZoom(final ImageView imageView) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float s = Math.max(1f, Math.min(MAX_ZOOM,
                                imageView.getScaleX() * detector.getScaleFactor()));
                        imageView.setScaleX(s);
                        imageView.setScaleY(s);
                        clampPan(imageView);
                        return true;
                    }
                });
        final GestureDetector panDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (imageView.getScaleX() <= 1f) return false;
                        imageView.setTranslationX(imageView.getTranslationX() - dx);
                        imageView.setTranslationY(imageView.getTranslationY() - dy);
                        clampPan(imageView);
                        return true;
                    }
                });
        imageView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) panDetector.onTouchEvent(event);
            return true;
        });
    }

    private static void clampPan(ImageView v) {
        float maxX = v.getWidth() * (v.getScaleX() - 1f) / 2f;
        float maxY = v.getHeight() * (v.getScaleY() - 1f) / 2f;
        v.setTranslationX(Math.max(-maxX, Math.min(maxX, v.getTranslationX())));
        v.setTranslationY(Math.max(-maxY, Math.min(maxY, v.getTranslationY())));
    }
}
