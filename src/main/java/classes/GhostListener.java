/*
 * Hands each action from the control it is attached to to Prefs.ghostToggled of the
 * Prefs window given at construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GhostListener implements ActionListener {

    private Prefs prefs;

    GhostListener(Prefs prefs) {
        /* Constructor for using prefs object in this class. */
        this.prefs = prefs;
    }

    public final void actionPerformed(ActionEvent event) {
        prefs.ghostToggled();
    }
}
