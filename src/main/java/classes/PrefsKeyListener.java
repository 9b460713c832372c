package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PrefsKeyListener extends KeyAdapter
{
    private Prefs w;
    PrefsKeyListener(Prefs x)
    {
        w = x;
    }
    public final void keyPressed(KeyEvent r)
    {
        w.keyPushed(r);
    }
}
