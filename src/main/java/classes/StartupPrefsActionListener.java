/*
 * Routes action events from the startup dialog's controls to startupDialog.showPrefs, passing
 * the dialog given at construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupPrefsActionListener implements ActionListener {

    private startupDialog dialog;

    StartupPrefsActionListener(startupDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        startupDialog.showPrefs(dialog, event);
    }
}
