/*
 * Click listener that hands PanelToggle.toggle the editor's bgLayout to flip and its dressLayout
 * and brightnessLayout to hide; the clicked view is not used.
 */
package listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;

/**
 * The editor's background button: toggles the background panel and hides the dress and
 * brightness panels. Mode 1 is the editor, the only mode there is.
 */
public final class BgClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int mode;

    public BgClickListener(PhotoEditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Order matters: the first argument is the panel that flips.
        PanelToggle.toggle(activity.bgLayout, activity.dressLayout, activity.brightnessLayout);
    }
}
