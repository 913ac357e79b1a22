// Stand-in for androidx.camera.view.PreviewView (CameraX, not served by the registries here): the
// camera is a device and is not rebuilt, so this is a plain view that shows the picture it is given
// (setPicture) and hands it back (getBitmap), e.g. for decoding a QR code.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class PreviewView extends FrameLayout {
    private final ImageView imageView;
    @Nullable
    private Bitmap picture;

    public PreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows this picture as the current preview frame; null clears it. */
    public void setPicture(@Nullable Bitmap bitmap) {
        picture = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /** The picture currently shown, or null if none was given. */
    @Nullable
    public Bitmap getBitmap() {
        // This returns only what setPicture gave, unlike CameraX, which captures the live preview.
        return picture;
    }
}
