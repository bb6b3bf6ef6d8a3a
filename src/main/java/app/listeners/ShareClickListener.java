/*
 * Click handler for two hosts, chosen by mode. With mode 0 host is a MainActivity, and the click
 * opens a chooser to share a plain-text recommendation ending with a store link built from the
 * app's package name. Any other mode expects a PhotoEditorActivity: the background, dress and
 * brightness panels are hidden and saveAndOpenSticker runs. Failures in either branch are caught
 * and dropped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.MainActivity;
import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AppCompatActivity host = this.host;
        switch (i) {
            case 0:
                MainActivity context = (MainActivity) host;
                Intrinsics.checkNotNullParameter(context, "this$0");
                try {
                    Intent intent = new Intent();
                    // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard text share;
                    // wrapping it in createChooser lets the user pick the target app each time.
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Hi Friends,\n I recommend you this application to decorate your photos more attractive.\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, "Send to..."));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                PhotoEditorActivity activity = (PhotoEditorActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The three panels are hidden before saveAndOpenSticker is called. If any panel
                // field is unset, the exception is caught, panels already hidden stay hidden and
                // nothing is saved.
                try {
                    View bgLayout = activity.bgLayout;
                    if (bgLayout != null) {
                        bgLayout.setVisibility(View.GONE);
                        View dressLayout = activity.dressLayout;
                        if (dressLayout != null) {
                            dressLayout.setVisibility(View.GONE);
                            View brightnessLayout = activity.brightnessLayout;
                            if (brightnessLayout != null) {
                                brightnessLayout.setVisibility(View.GONE);
                                activity.saveAndOpenSticker();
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
                } catch (Exception ignored) {
                    // Exceptions from saveAndOpenSticker itself are swallowed here as well.
                    return;
                }
        }
    }

    public ShareClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
