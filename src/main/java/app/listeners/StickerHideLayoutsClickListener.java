/*
 * Saves the sticker screen's image through the activity's saveImage, then hides its sticker and
 * alphabet panels.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.StickerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StickerHideLayoutsClickListener implements View.OnClickListener {
    public final StickerActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StickerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // saveImage runs first. If it throws, the empty catch swallows the error and both
            // panels keep their visibility. An unset stickerLayout likewise stops the click before
            // alphabetLayout is touched.
            this$0.saveImage();
            View view2 = this$0.stickerLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
                View view3 = this$0.alphabetLayout;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alphabetLayout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stickerLayout");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    public StickerHideLayoutsClickListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }
}
