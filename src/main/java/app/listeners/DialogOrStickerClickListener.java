/*
 * One click handler used two ways, chosen by mode. With mode 0 target is an AlertDialog that gets
 * dismissed; with any other mode target is a StickerActivity whose sticker view is told to hide
 * its borders.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.StickerActivity;
import com.elrotor.stickerview.StickerView;
import kotlin.jvm.internal.Intrinsics;

public final class DialogOrStickerClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                AlertDialog dialog = (AlertDialog) obj;
                dialog.dismiss();
                return;
            default:
                StickerActivity activity = (StickerActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StickerView stickerview = activity.stickerview;
                if (stickerview != null) {
                    stickerview.hideBorders = true;
                    // postInvalidate schedules a redraw so the hideBorders change shows, and it
                    // may be called off the UI thread.
                    stickerview.postInvalidate();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("stickerview");
                throw null;
        }
    }

    public DialogOrStickerClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }
}
