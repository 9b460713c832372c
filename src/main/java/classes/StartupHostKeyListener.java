/*
 * Forwards every key press from the component it listens to into startupDialog.handleKey,
 * along with the dialog it was built with.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupHostKeyListener extends KeyAdapter {

    private startupDialog dialog;

    StartupHostKeyListener(startupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        startupDialog.handleKey(dialog, event);
    }
}
