/*
 * Key listener that passes every key press to Rules.keyPushed, where Escape hides the window.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesKeyListener extends KeyAdapter
{
    private Rules rules;
    RulesKeyListener(Rules rules)
    {
        this.rules = rules;
    }
    public final void keyPressed(KeyEvent k)
    {
        rules.keyPushed(k);
    }
}
