// Stand-in for the maker's sticker view library (not served by any registry): deferred add for a view not laid out yet.
package stickers;

import com.elrotor.stickerview.StickerView;

public class PendingStickerAdd implements Runnable {
    private final StickerView view;
    private final DrawableSticker sticker;

    public PendingStickerAdd(StickerView view, DrawableSticker sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    @Override public void run() { view.addStickerImmediately(sticker, 1); }
}
