/*
 * Turns raw touch events into left and right swipe callbacks. onTouch feeds every event to a
 * GestureDetector whose inner listener judges each fling and calls onSwipeLeft or onSwipeRight on
 * the outer instance. Both callbacks throw NullPointerException here, so a subclass has to
 * override them.
 */
package app.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(Context context) {
        this.detector = new GestureDetector(context, new SwipeGestureListener());
    }

    // Subclasses override this to handle the swipe.
    public void onSwipeLeft() {
        throw null;
    }

    // Subclasses override this to handle the swipe.
    public void onSwipeRight() {
        throw null;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public SwipeGestureListener() {
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true for the down event lets the view keep receiving the rest of the
            // gesture, which onFling needs.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // A fling counts only when it moves over 100 px and faster than 100 px/s along
                    // its main axis; for example diffX -150, diffY 40 and velocityX -300 is a left
                    // swipe.
                    if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (diffX > 0.0f) {
                            GestureTouchListener.this.onSwipeRight();
                        } else {
                            GestureTouchListener.this.onSwipeLeft();
                        }
                        return true;
                    }
                    return false;
                }
                // Vertical swipes are consumed without a callback.
                if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                    if (diffY > 0.0f) {
                        GestureTouchListener.this.getClass();
                    } else {
                        GestureTouchListener.this.getClass();
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
