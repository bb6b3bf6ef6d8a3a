/*
 * DressAdapter creates one of these click handlers for each bound row. It remembers the adapter
 * and position, and on click passes the dress image id and mask id at that position to the
 * adapter's EditCallback.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.DressAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the dress at a fixed adapter position to the adapter's listener.
 */
public final class DressItemClickListener implements View.OnClickListener {
    public final int position;
    public final DressAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        DressAdapter this$0 = this.adapter;
        // Throws at click time if the adapter was null, before any array is read.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int index = this.position;
        // Both arrays are read at the same index, so each must hold at least position + 1 entries.
        int imageId = this$0.imageIds[index];
        int maskId = this$0.maskIds[index];
        this$0.listener.setDressMask(imageId, maskId);
    }

    public DressItemClickListener(DressAdapter dressAdapter, int position) {
        this.adapter = dressAdapter;
        this.position = position;
    }
}
