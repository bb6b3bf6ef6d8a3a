// Stand-in for the maker's sticker view library (not served by any registry): callbacks for a sticker's corner icon.
package com.elrotor.stickerview;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);
    void onActionMove(StickerView view, MotionEvent event);
    void onActionUp(StickerView view, MotionEvent event);
}
