/*
 * Clips an ImageView's drawing to its bounds with 8dp rounded corners, then lets the normal image
 * drawing run inside that clip.
 */
package view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners (8dp).
 */
public class CornerImageView extends ImageView {
    private final Path path = new Path();
    private final float radius;

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on each draw, so resizing is followed; the
        // clip must be set before super.onDraw or the corners stay square.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
