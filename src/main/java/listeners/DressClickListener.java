/*
 * Click listener that hands PanelToggle.toggle the editor's dressLayout to flip and its bgLayout
 * and brightnessLayout to hide; the clicked view is not used.
 */
package listeners;

import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;

/**
 * The editor's dress button: toggles the dress panel and hides the background and brightness
 * panels. Mode 1 is the editor, the only mode there is.
 */
public final class DressClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int mode;

    public DressClickListener(PhotoEditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Naming dressLayout first makes it the panel that flips.
        PanelToggle.toggle(activity.dressLayout, activity.bgLayout, activity.brightnessLayout);
    }
}
