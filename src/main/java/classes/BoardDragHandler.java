package classes;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class BoardDragHandler extends MouseMotionAdapter
{
    private CheckersPanel w;
    BoardDragHandler(CheckersPanel x)
    {
        w = x;
    }
    public final void mouseMoved(MouseEvent mouseEvent)
    {
        w.boardMouseMoved(mouseEvent);
    }
    public final void mouseDragged(MouseEvent mouseEvent)
    {
        if (w.board.side == 1 && w.redComputer == 0
        || w.board.side == 0 && w.blackComputer == 0)
        {
            Point r = mouseEvent.getPoint();
            w.dragX = r.getX();
            w.dragY = r.getY();
            w.repaint();
        }
    }
}
