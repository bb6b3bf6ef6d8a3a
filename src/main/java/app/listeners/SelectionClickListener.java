/*
 * Click handler for one sticker item: it reads the resource id at position in the adapter's
 * stickerResIds and passes it to the adapter's listener through onStickerSelected. position must
 * index into that array.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.StickerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final StickerAdapter owner;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StickerAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onStickerSelected(adapter.stickerResIds[this.position]);
    }

    public SelectionClickListener(StickerAdapter stickerAdapter, int position) {
        this.owner = stickerAdapter;
        this.position = position;
    }
}
