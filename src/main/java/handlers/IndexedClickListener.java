/*
 * Sticker screen click listener: it ignores the clicked view and calls PanelToggle.toggle. It
 * passes the activity's alphabetLayout as the panel to flip and stickerLayout as the panel to
 * hide.
 */
package handlers;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.StickerActivity;

import listeners.PanelToggle;

/**
 * The sticker screen's letters button: toggles the letters panel and hides the sticker panel, the
 * mirror of StickerToggleClickListener. Index 1 is that button, the only one there is.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final StickerActivity activity;

    public IndexedClickListener(int index, StickerActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PanelToggle.toggle(activity.alphabetLayout, activity.stickerLayout);
    }
}
