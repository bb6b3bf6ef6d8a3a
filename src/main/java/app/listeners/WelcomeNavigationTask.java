/*
 * Moves from the welcome screen to the main screen when run: it starts MainActivity and then
 * finishes the welcome activity, so Back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.elrotor.kids.girl.saree.photomaker.MainActivity;
import com.elrotor.kids.girl.saree.photomaker.WelcomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeNavigationTask implements Runnable {
    public final WelcomeActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        WelcomeActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, MainActivity.class));
        // finish follows startActivity so the main screen is already being launched when this one
        // closes.
        this$0.finish();
    }

    public WelcomeNavigationTask(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }
}
