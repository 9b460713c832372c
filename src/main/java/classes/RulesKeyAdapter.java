/*
 * Sends each key press to Rules.handleKeyPressed, along with the Rules window passed in at
 * construction.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesKeyAdapter extends KeyAdapter {

    private Rules rules;

    RulesKeyAdapter(Rules rules) {
        this.rules = rules;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        Rules.handleKeyPressed(rules, event);
    }
}
