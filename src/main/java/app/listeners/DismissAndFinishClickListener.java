/*
 * Closes the dialog and then finishes the held MainActivity; dismissing first keeps the dialog's
 * window from outliving the finishing activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.dialog = alertDialog;
        this.activity = mainActivity;
    }
}
