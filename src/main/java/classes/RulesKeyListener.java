package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesKeyListener extends KeyAdapter
{
    private Rules w;
    RulesKeyListener(Rules x)
    {
        w = x;
    }
    public final void keyPressed(KeyEvent k)
    {
        w.keyPushed(k);
    }
}
