// Stand-in for the maker's sticker view library (not served by any registry): FrameLayout that draws movable, zoomable stickers over its children.
package com.elrotor.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import stickers.BitmapStickerIcon;
import stickers.DrawableSticker;

public class StickerView extends FrameLayout {
    public boolean locked, constrained, hideBorders;
    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix saved = new Matrix();
    private final PointF savedCenter = new PointF();
    private final float[] corners = new float[8];
    private DrawableSticker current;
    private BitmapStickerIcon activeIcon;
    private boolean dragging;
    private float downX, downY, oldDist, oldAngle;

    public StickerView(Context context) { this(context, null); }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        border.setColor(0xFFFF4081);
    }

    public void addStickerImmediately(DrawableSticker sticker, int position) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h));
        Matrix m = sticker.getMatrix();
        m.reset();
        m.postScale(scale, scale);
        m.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        hideBorders = false;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        if (icons != null) this.icons.addAll(icons);
        invalidate();
    }

    public List<DrawableSticker> getStickers() { return Collections.unmodifiableList(stickers); }

    public DrawableSticker getCurrentSticker() { return current; }

    public void removeCurrentSticker() {
        if (current == null) return;
        stickers.remove(current);
        current = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (current == null) return;
        current.getMatrix().preScale(-1, 1, current.getWidth() / 2f, current.getHeight() / 2f);
        invalidate();
    }

    public void zoomAndRotateCurrentSticker(MotionEvent e) {
        if (current == null || oldDist == 0) return;
        float dx = e.getX() - savedCenter.x, dy = e.getY() - savedCenter.y;
        Matrix m = current.getMatrix();
        m.set(saved);
        float s = (float) Math.hypot(dx, dy) / oldDist;
        m.postScale(s, s, savedCenter.x, savedCenter.y);
        m.postRotate((float) Math.toDegrees(Math.atan2(dy, dx)) - oldAngle, savedCenter.x, savedCenter.y);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker s : stickers) s.draw(canvas);
        if (current == null || hideBorders || locked) return;
        placeIcons();
        Path p = new Path();
        p.moveTo(corners[0], corners[1]);
        p.lineTo(corners[2], corners[3]);
        p.lineTo(corners[6], corners[7]);
        p.lineTo(corners[4], corners[5]);
        p.close();
        canvas.drawPath(p, border);
        for (BitmapStickerIcon icon : icons) icon.draw(canvas);
    }

    /** Puts each icon on the corner of the current sticker that its gravity picks. */
    private void placeIcons() {
        current.getMappedCorners(corners);
        for (BitmapStickerIcon icon : icons) {
            int g = Math.max(0, Math.min(3, icon.gravity));
            icon.setPosition(corners[g * 2], corners[g * 2 + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (current != null && !hideBorders) {
                    placeIcons();
                    for (BitmapStickerIcon icon : icons) {
                        if (!icon.hit(x, y)) continue;
                        activeIcon = icon;
                        saved.set(current.getMatrix());
                        current.getMappedCenter(savedCenter);
                        oldDist = (float) Math.hypot(x - savedCenter.x, y - savedCenter.y);
                        oldAngle = (float) Math.toDegrees(Math.atan2(y - savedCenter.y, x - savedCenter.x));
                        if (icon.iconEvent != null) icon.iconEvent.onActionDown(this, e);
                        return true;
                    }
                }
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    DrawableSticker s = stickers.get(i);
                    if (!s.contains(x, y)) continue;
                    current = s;
                    hideBorders = false;
                    dragging = true;
                    downX = x;
                    downY = y;
                    saved.set(s.getMatrix());
                    s.getMappedCenter(savedCenter);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    if (activeIcon.iconEvent != null) activeIcon.iconEvent.onActionMove(this, e);
                    return true;
                }
                if (dragging && current != null) {
                    float dx = x - downX, dy = y - downY;
                    if (constrained) {
                        dx = Math.max(-savedCenter.x, Math.min(getWidth() - savedCenter.x, dx));
                        dy = Math.max(-savedCenter.y, Math.min(getHeight() - savedCenter.y, dy));
                    }
                    current.getMatrix().set(saved);
                    current.getMatrix().postTranslate(dx, dy);
                    invalidate();
                    return true;
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = activeIcon != null || dragging;
                if (activeIcon != null && activeIcon.iconEvent != null) activeIcon.iconEvent.onActionUp(this, e);
                activeIcon = null;
                dragging = false;
                invalidate();
                return handled;
        }
        return activeIcon != null || dragging;
    }
}
