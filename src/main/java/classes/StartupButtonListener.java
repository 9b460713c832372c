package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupButtonListener implements ActionListener
{
    private startupDialog w;
    StartupButtonListener(startupDialog x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent actionEvent)
    {
        startupDialog.hostGame(w);
    }
}
