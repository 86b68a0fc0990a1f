/*
 * Switches an ImageView between 1x and 2x view scale on a double tap, pivoting on the tapped
 * point. Every touch event goes first to a GestureDetector, and the view's own handling runs only
 * when the detector does not consume the event.
 */
package view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that a double tap zooms to 2x around the tapped point; another double tap resets it.
 */
public class DoubleScaleImageView extends ImageView {
    private final GestureDetector detector;

    public DoubleScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Consuming the down event keeps the rest of the gesture coming to this view, so
                // the detector can see the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 resets to 1, otherwise it becomes 2; only the view's scale
                // changes, not the image matrix.
                float s = getScaleX() > 1 ? 1 : 2;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
