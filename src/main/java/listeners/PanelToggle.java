/*
 * Static helper called by the panel buttons' click listeners.
 */
package listeners;

import android.view.View;

/**
 * The toolbar buttons' panel rule: a click shows its panel if hidden and hides it if shown, and
 * always hides the other panels, so at most one stays open.
 */
public final class PanelToggle {
    public static void toggle(View panel, View... others) {
        // Only VISIBLE counts as shown, so an INVISIBLE or GONE panel becomes VISIBLE.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        for (View other : others) {
            other.setVisibility(View.GONE);
        }
    }
}
