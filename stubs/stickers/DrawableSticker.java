// Stand-in for the maker's sticker view library (not served by any registry): a drawable placed by a matrix.
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    private final Drawable drawable;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();

    public DrawableSticker(Drawable drawable) { this.drawable = drawable; }

    public Matrix getMatrix() { return matrix; }
    public int getWidth() { int w = drawable.getIntrinsicWidth(); return w > 0 ? w : 200; }
    public int getHeight() { int h = drawable.getIntrinsicHeight(); return h > 0 ? h : 200; }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    public boolean contains(float x, float y) {
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    // Order: left-top, right-top, left-bottom, right-bottom.
    public void getMappedCorners(float[] dst8) {
        float w = getWidth(), h = getHeight();
        float[] src = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(dst8, src);
    }

    public void getMappedCenter(PointF out) {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        out.set(p[0], p[1]);
    }
}
