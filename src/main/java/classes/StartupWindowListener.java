/*
 * Window listener for a startupDialog. Closing the dialog calls startupDialog.showParentFrame, and
 * each activation calls startupDialog.updateColorLabels with the event; both are static calls that
 * receive the dialog.
 */
package classes;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class StartupWindowListener extends WindowAdapter
{
    private startupDialog dialog;
    StartupWindowListener(startupDialog dialog)
    {
        this.dialog = dialog;
    }
    public final void windowClosing(WindowEvent windowEvent)
    {
        startupDialog.showParentFrame(dialog);
    }
    public final void windowActivated(WindowEvent windowEvent)
    { 
        startupDialog.updateColorLabels(dialog, windowEvent);
    }
}
