package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesKeyListener1 extends KeyAdapter {
	private Rules rules;
	RulesKeyListener1(Rules rules) {this.rules = rules;}
	@Override
	public final void keyPressed(final KeyEvent evt) {this.rules.keyPushed(evt);}
}
