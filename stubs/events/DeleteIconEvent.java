// Stand-in for the maker's sticker view library (not served by any registry): icon event that deletes the current sticker.
package events;

import android.view.MotionEvent;
import com.elrotor.stickerview.StickerIconEvent;
import com.elrotor.stickerview.StickerView;

public class DeleteIconEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView view, MotionEvent event) { }
    @Override public void onActionMove(StickerView view, MotionEvent event) { }
    @Override public void onActionUp(StickerView view, MotionEvent event) { view.removeCurrentSticker(); }
}
