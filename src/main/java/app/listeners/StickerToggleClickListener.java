/*
 * Flips the sticker panel between visible and gone on each click and then hides the alphabet
 * panel, so the two panels are not left open together. Any failure inside is swallowed silently.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.StickerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StickerToggleClickListener implements View.OnClickListener {
    public final StickerActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StickerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            View view2 = this$0.stickerLayout;
            if (view2 != null) {
                // Any state other than VISIBLE, including INVISIBLE, counts as closed and becomes
                // VISIBLE.
                if (view2.getVisibility() == View.VISIBLE) {
                    View view3 = this$0.stickerLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerLayout");
                        throw null;
                    }
                } else {
                    View view4 = this$0.stickerLayout;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerLayout");
                        throw null;
                    }
                }
                // The alphabet panel is hidden in both branches, whichever way the sticker panel
                // was flipped.
                View view5 = this$0.alphabetLayout;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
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

    public StickerToggleClickListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }
}
