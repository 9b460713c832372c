/*
 * Each action event goes to the static Checkers.saveGame, together with the stored Checkers window
 * and the event itself.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveGameActionListener implements ActionListener
{
    private Checkers w;
    SaveGameActionListener(Checkers x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent o)
    {
        Checkers.saveGame(w, o);
    }
}
