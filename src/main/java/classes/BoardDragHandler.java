/*
 * Passes mouse movement over the board to CheckersPanel. A drag only records the drag point and
 * repaints when the matching redComputer or blackComputer field is 0.
 */
package classes;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class BoardDragHandler extends MouseMotionAdapter
{
    private CheckersPanel game;
    BoardDragHandler(CheckersPanel game)
    {
        this.game = game;
    }
    public final void mouseMoved(MouseEvent mouseEvent)
    {
        game.boardMouseMoved(mouseEvent);
    }
    public final void mouseDragged(MouseEvent mouseEvent)
    {
        // Side 1 is checked against redComputer and side 0 against blackComputer.
        if (game.board.side == 1 && game.redComputer == 0
        || game.board.side == 0 && game.blackComputer == 0)
        {
            Point r = mouseEvent.getPoint();
            game.dragX = r.getX();
            game.dragY = r.getY();
            game.repaint();
        }
    }
}
