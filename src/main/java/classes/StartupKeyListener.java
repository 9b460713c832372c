/*
 * Key listener that passes each key press, together with its dialog, to the static handler
 * startupDialog.handleKey.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupKeyListener extends KeyAdapter
{
    private startupDialog dialog;
    StartupKeyListener(startupDialog dialog)
    {
        this.dialog = dialog;
    }
    public final void keyPressed(KeyEvent keyEvent)
    {
        startupDialog.handleKey(dialog, keyEvent);
    }
}
