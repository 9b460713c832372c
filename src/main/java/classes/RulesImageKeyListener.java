/*
 * Sends each key press to Rules.keyPushed of the Rules window passed in at
 * construction.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesImageKeyListener extends KeyAdapter {

    private Rules rules;

    RulesImageKeyListener(Rules rules) {
        this.rules = rules;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        rules.keyPushed(event);
    }
}
