/*
 * Key listener that hands every key press to Prefs.keyPushed, where Escape hides the window.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PrefsKeyListener extends KeyAdapter
{
    private Prefs prefs;
    PrefsKeyListener(Prefs prefs)
    {
        this.prefs = prefs;
    }
    public final void keyPressed(KeyEvent r)
    {
        prefs.keyPushed(r);
    }
}
