// Stand-in for the maker's frame design library (not served by any registry): FrameLayout whose children show only where the mask drawable is opaque.
package com.elrotor.framedesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Drawable mask;
    private Bitmap maskBitmap;

    public MaskableFrameLayout(Context context) { this(context, null); }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableResId) {
        mask = getContext().getDrawable(drawableResId);
        maskBitmap = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (mask == null || w <= 0 || h <= 0) { super.dispatchDraw(canvas); return; }
        if (maskBitmap == null || maskBitmap.getWidth() != w || maskBitmap.getHeight() != h) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mask.setBounds(0, 0, w, h);
            mask.draw(new Canvas(maskBitmap));
        }
        int count = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        canvas.restoreToCount(count);
    }
}
