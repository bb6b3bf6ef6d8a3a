/*
 * Click handler for one frame item: it reads the resource id at position in the adapter's
 * frameResIds and passes it to the adapter's listener through setBackgroundRes. position is fixed
 * at construction and must be a valid index into frameResIds.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.FrameAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final FrameAdapter owner;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FrameAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.setBackgroundRes(adapter.frameResIds[this.position]);
    }

    public AdapterItemClickListener(FrameAdapter frameAdapter, int position) {
        this.owner = frameAdapter;
        this.position = position;
    }
}
