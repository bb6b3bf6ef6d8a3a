/*
 * Click handler for two hosts, chosen by mode. With mode 0 host is a MainActivity and the click
 * starts GreetingCategoryActivity, ignoring any failure. Any other mode expects a
 * PhotoEditorActivity and toggles its brightness panel: it is shown when it was not VISIBLE and
 * set to GONE when it was. The background and dress panels are always set to GONE, so at most one
 * of the three stays open.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.GreetingCategoryActivity;
import com.elrotor.kids.girl.saree.photomaker.MainActivity;
import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ToggleClickListener implements View.OnClickListener {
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
                    // A failure to start the activity is caught and the click does nothing.
                    context.startActivity(new Intent(context, GreetingCategoryActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                PhotoEditorActivity activity = (PhotoEditorActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // visible is true only for View.VISIBLE; INVISIBLE counts as hidden, so an
                // INVISIBLE panel is made VISIBLE on the next click.
                boolean visible = false;
                try {
                    View brightnessLayout = activity.brightnessLayout;
                    if (brightnessLayout != null) {
                        if (brightnessLayout.getVisibility() == View.VISIBLE) {
                            visible = true;
                        }
                        // Example: a VISIBLE panel becomes GONE, a GONE panel becomes VISIBLE, and
                        // a second click restores the first state.
                        if (visible) {
                            View brightnessLayout2 = activity.brightnessLayout;
                            if (brightnessLayout2 != null) {
                                brightnessLayout2.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                                throw null;
                            }
                        } else {
                            View brightnessLayout3 = activity.brightnessLayout;
                            if (brightnessLayout3 != null) {
                                brightnessLayout3.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                                throw null;
                            }
                        }
                        // The other two panels are closed whichever way the brightness panel went.
                        // If bgLayout or dressLayout is unset, the brightness change above has
                        // already happened and stays.
                        View bgLayout = activity.bgLayout;
                        if (bgLayout != null) {
                            bgLayout.setVisibility(View.GONE);
                            View dressLayout = activity.dressLayout;
                            if (dressLayout != null) {
                                dressLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dressLayout");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bgLayout");
                            throw null;
                        }
                    } else {
                        // The UninitializedPropertyAccessException thrown here is what the catch
                        // below swallows along with every other failure.
                        Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                        throw null;
                    }
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    public ToggleClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
