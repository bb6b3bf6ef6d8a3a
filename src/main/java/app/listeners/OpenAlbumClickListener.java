/*
 * Opens AlbumActivity from MainActivity when clicked; a failure to start it is caught and ignored,
 * so the click then has no visible effect.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.AlbumActivity;
import com.elrotor.kids.girl.saree.photomaker.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAlbumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        try {
            // The explicit intent names AlbumActivity directly, so no intent resolution is
            // involved.
            context.startActivity(new Intent(context, AlbumActivity.class));
        } catch (Exception ignored) {
        }
    }

    public OpenAlbumClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
