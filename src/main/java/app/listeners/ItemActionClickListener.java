/*
 * Forwards a click on one alphabet item to the adapter's listener, passing the letter id stored at
 * that item's position.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.AlphabetAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int position;
    public final AlphabetAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AlphabetAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int index = this.position;
        // The position is fixed when the listener is built. It must still be a valid index into
        // letterIds, or ArrayIndexOutOfBoundsException is thrown.
        int letterId = this$0.letterIds[index];
        this$0.listener.onStickerSelected(letterId);
    }

    public ItemActionClickListener(AlphabetAdapter alphabetAdapter, int position) {
        this.adapter = alphabetAdapter;
        this.position = position;
    }
}
