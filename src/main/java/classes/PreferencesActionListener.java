/*
 * Opens the preferences window: every action event it receives goes to Checkers.showPreferences
 * together with the main window passed to its constructor.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferencesActionListener implements ActionListener {

    private Checkers checkers;

    PreferencesActionListener(Checkers checkers) {
        /* constructor for using checkers object in this class */
        this.checkers = checkers;
    }

    public final void actionPerformed(ActionEvent event) {
        Checkers.showPreferences(checkers, event);
    }
}
