/*
 * Every key press it receives is handed to startupDialog.handleKey along with the dialog
 * supplied to its constructor.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupStartKeyListener extends KeyAdapter {

    private startupDialog dialog;

    StartupStartKeyListener(startupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        startupDialog.handleKey(dialog, event);
    }
}
