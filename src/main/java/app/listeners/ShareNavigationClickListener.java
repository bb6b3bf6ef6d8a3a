/*
 * Handles clicks for two screens, chosen by the type given at construction. Type 0 moves the
 * greeting screen back one entry in the shared TemplateHolder.templates list, wrapping from the
 * first entry to the last and reshuffling, then refreshes the greeting and animates it. Any other
 * type first checks that WhatsApp is installed and then shares the photo screen's image to it,
 * with a store link to this app as the text.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.elrotor.kids.girl.saree.photomaker.GreetingActivity;
import com.elrotor.kids.girl.saree.photomaker.PhotoActivity;
import com.elrotor.kids.girl.saree.photomaker.R;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ShareNavigationClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * 0 is the greeting screen and any other value is the photo screen.
     */
    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int listenerType = this.type;
        AppCompatActivity actionHost = this.activity;
        switch (listenerType) {
            case 0:
                GreetingActivity this$0 = (GreetingActivity) actionHost;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int index = this$0.currentIndex;
                // For example, index 3 becomes 2. At 0 with 5 templates the index becomes 4 after
                // the list is shuffled, so the entry shown is a random one. An empty list sets the
                // index to -1.
                if (index > 0) {
                    this$0.currentIndex = index - 1;
                } else {
                    // Wrap around to the end and reshuffle the greetings
                    this$0.currentIndex = TemplateHolder.templates.size() - 1;
                    Collections.shuffle(TemplateHolder.templates);
                }
                // updateGreeting runs after the index changes so it reads the new position, and
                // the animation then plays on the refreshed view.
                this$0.updateGreeting();
                Animation loadAnimation = AnimationUtils.loadAnimation(this$0, R.anim.from_center);
                Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(this@Greet\u2026vity, R.anim.from_center)");
                View view2 = this$0.greeting;
                if (view2 != null) {
                    view2.startAnimation(loadAnimation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("greeting");
                    throw null;
                }
            default:
                PhotoActivity this$02 = (PhotoActivity) actionHost;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                boolean installed = false;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves installed false.
                    this$02.getPackageManager().getPackageInfo("com.whatsapp", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (!installed) {
                    Toast.makeText(this$02, "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The send intent is limited to WhatsApp. It carries the photo URI as the
                    // stream and a text line pointing to this app's store page, built from the
                    // running package name.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra("android.intent.extra.STREAM", this$02.getPhotoUri());
                    intent.setType("image/png");
                    StringBuilder sb = new StringBuilder();
                    sb.append("\n This Photo Created by using \n");
                    sb.append("https://play.google.com/store/apps/details?id=");
                    sb.append(this$02.getPackageName());
                    sb.append("\n\n");
                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                    // The read grant lets WhatsApp open the photo URI that this app supplies.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this$02.startActivity(intent);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }

    public ShareNavigationClickListener(AppCompatActivity actionHost, int type) {
        this.type = type;
        this.activity = actionHost;
    }
}
