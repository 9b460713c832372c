/*
 * Key presses on its component go straight to startupDialog.handleKey, together with the
 * dialog this adapter was given.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupPrefsKeyListener extends KeyAdapter {

    private startupDialog dialog;

    StartupPrefsKeyListener(startupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        startupDialog.handleKey(dialog, event);
    }
}
