/*
 * Each action event goes to the static Checkers.undoLastMove, with the stored Checkers window and
 * the event.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UndoActionListener implements ActionListener
{
    private Checkers w;
    UndoActionListener(Checkers x)
    {
        w = x;
    }
    public final void actionPerformed(ActionEvent e)
    {
        Checkers.undoLastMove(w, e);
    }
}
