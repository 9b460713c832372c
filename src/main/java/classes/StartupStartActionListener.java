/*
 * Each action event goes to the static startupDialog.startGame, together with the stored dialog
 * and the event.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupStartActionListener implements ActionListener
{
    private startupDialog w;
    StartupStartActionListener(startupDialog x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent o)
    {
        startupDialog.startGame(w, o);
    }
}
