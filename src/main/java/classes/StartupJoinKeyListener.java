/*
 * Passes each key press on the component it is registered with to startupDialog.handleKey,
 * together with the dialog it stores.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupJoinKeyListener extends KeyAdapter {

    private startupDialog dialog;

    StartupJoinKeyListener(startupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        startupDialog.handleKey(dialog, event);
    }
}
