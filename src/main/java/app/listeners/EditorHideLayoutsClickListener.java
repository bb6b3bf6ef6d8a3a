/*
 * Handles a photo editor click by opening the activity's photo dialog and then hiding its
 * background, dress and brightness panels in that order.
 */
package app.listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditorHideLayoutsClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoEditorActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // The dialog is shown before any panel is touched. If a panel field was never
            // assigned, Intrinsics throws, the empty catch swallows it, and the panels after that
            // one keep their visibility.
            this$0.showPhotoDialog();
            View view2 = this$0.bgLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
                View view3 = this$0.dressLayout;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    View view4 = this$0.brightnessLayout;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dressLayout");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    public EditorHideLayoutsClickListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }
}
