/*
 * Sends each key press to Rules.keyPushed of the Rules window passed in at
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
        rules.keyPushed(event);
    }
}
