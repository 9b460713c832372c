package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupKeyListener extends KeyAdapter
{
    private startupDialog w;
    StartupKeyListener(startupDialog x)
    {
        w = x;
    }
    public final void keyPressed(KeyEvent keyEvent)
    {
        startupDialog.handleKey(w, keyEvent);
    }
}
