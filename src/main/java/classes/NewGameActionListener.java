/*
 * Runs when its menu item fires and hands the main window to Checkers.showNewGameDialog, which
 * shows the startup dialog and hides the window.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewGameActionListener implements ActionListener {

    private Checkers checkers;

    NewGameActionListener(Checkers checkers) {
        /* constructor for using checkers object in this class */
        this.checkers = checkers;
    }

    public final void actionPerformed(ActionEvent event) {
        Checkers.showNewGameDialog(checkers);
    }
}
