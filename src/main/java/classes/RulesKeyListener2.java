package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RulesKeyListener2 extends KeyAdapter {
	private Rules rules;
	RulesKeyListener2(Rules rules) {this.rules = rules;}
	@Override
	public final void keyPressed(final KeyEvent evt) {this.rules.keyPushed(evt);}
}
