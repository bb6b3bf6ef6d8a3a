// Stand-in for the maker's sticker view library (not served by any registry): icon event that zooms and rotates the current sticker.
package com.elrotor.stickerview;

import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView view, MotionEvent event) { }
    @Override public void onActionMove(StickerView view, MotionEvent event) { view.zoomAndRotateCurrentSticker(event); }
    @Override public void onActionUp(StickerView view, MotionEvent event) { }
}
