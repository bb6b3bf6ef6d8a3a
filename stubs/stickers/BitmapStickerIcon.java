// Stand-in for the maker's sticker view library (not served by any registry): a corner icon of the selected sticker.
package stickers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import com.elrotor.stickerview.StickerIconEvent;

public class BitmapStickerIcon {
    public StickerIconEvent iconEvent;
    public final int gravity; // 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom
    private final Drawable drawable;
    private final float radius = 16 * Resources.getSystem().getDisplayMetrics().density;
    private float x, y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setPosition(float x, float y) { this.x = x; this.y = y; }

    public void draw(Canvas canvas) {
        if (drawable == null) return;
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    public boolean hit(float px, float py) {
        float dx = px - x, dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
