// Stand-in for the maker's sticker view library (not served by any registry): icon event that mirrors the current sticker.
package com.elrotor.stickerview;

import android.view.MotionEvent;

public class FlipIconEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView view, MotionEvent event) { }
    @Override public void onActionMove(StickerView view, MotionEvent event) { }
    @Override public void onActionUp(StickerView view, MotionEvent event) { view.flipCurrentSticker(); }
}
