package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupAltActionListener implements ActionListener
{
    private startupDialog w;
    StartupAltActionListener(startupDialog x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent o)
    {
        startupDialog.startGame(w, o);
    }
}
