// Stand-in for com.stfalcon.imageviewer (StfalconImageViewer, not served by the registries here):
// puts one image of the viewer's list into the full-screen ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
