package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersActionListener implements ActionListener
{
    private Checkers w;
    CheckersActionListener(Checkers x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent o)
    {
        Checkers.saveGame(w, o);
    }
}
