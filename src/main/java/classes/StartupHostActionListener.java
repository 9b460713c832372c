/*
 * Each action event calls the static startupDialog.hostGame with the dialog stored at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupHostActionListener implements ActionListener
{
    private startupDialog w;
    StartupHostActionListener(startupDialog x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent actionEvent)
    {
        startupDialog.hostGame(w);
    }
}
