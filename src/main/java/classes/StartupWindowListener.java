package classes;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class StartupWindowListener extends WindowAdapter
{
    private startupDialog w;
    StartupWindowListener(startupDialog x)
    {
        w = x;
    }
    public final void windowClosing(WindowEvent windowEvent)
    {
        startupDialog.showParentFrame(w);
    }
    public final void windowActivated(WindowEvent windowEvent)
    { 
        startupDialog.updateColorLabels(w, windowEvent);
    }
}
