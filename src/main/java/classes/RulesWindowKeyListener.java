/*
 * Sends every key press it receives to keyPushed on the Rules window passed to its constructor.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesWindowKeyListener extends KeyAdapter {
	private Rules rules;
	RulesWindowKeyListener(Rules rules) {this.rules = rules;}
	@Override
	public final void keyPressed(final KeyEvent evt) {this.rules.keyPushed(evt);}
}
