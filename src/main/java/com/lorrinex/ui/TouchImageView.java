/*
 * Keeps two matrices: a base fit worked out from the drawable and view sizes, and a user zoom
 * matrix that pinches scale about the fingers. updateMatrix combines them whenever either changes.
 * A new image resets the zoom, and a size change refits the base. scale tracks the product of the
 * pinch factors, clamped to the range 1 to 4.
 */
package com.lorrinex.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView fitted and centred at 1x that the user can zoom by pinching, up to 4x. */
public class TouchImageView extends ImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector detector;
    /**
     * Product of every applied pinch factor; the clamp in onScale keeps it between MIN_ZOOM and
     * MAX_ZOOM.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the step so the total stays in range: at scale 3 a factor of 2 becomes
                // 4/3, landing exactly on 4; at scale 1.2 a factor of 0.5 becomes 1/1.2, landing
                // on 1.
                float factor = Math.max(MIN_ZOOM / scale, Math.min(d.getScaleFactor(), MAX_ZOOM / scale));
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                // Each pinch moves the image about its focus point, so at 1x the image could be
                // left off centre; clearing the matrix returns it to the plain fit.
                if (scale <= MIN_ZOOM) {
                    zoom.reset();
                }
                updateMatrix();
                return true;
            }
        });
        resetZoom();
    }

    /** Current zoom factor, 1 when the whole image is shown. */
    public float getZoom() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and the ImageView gets an event only when the
        // detector does not consume it.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits the base to the new size while the current zoom matrix is kept.
        updateMatrix();
    }

    private void resetZoom() {
        if (zoom != null) { // still null while ImageView's constructor sets an android:src drawable
            zoom.reset();
            scale = 1f;
            updateMatrix();
        }
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        // Drawables without an intrinsic size report -1, and before layout the width is 0; in
        // those cases nothing is set, and onSizeChanged applies the matrix once the view has a
        // size.
        if (d == null || zoom == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        // Fits the whole image inside the view, centred, keeping its aspect ratio: a 1000x500
        // image in a 500x500 view is scaled by 0.5 and moved down 125.
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // The user zoom is applied after the fit, so the pinch focus points are in view
        // coordinates.
        m.postConcat(zoom);
        setImageMatrix(m);
    }
}
