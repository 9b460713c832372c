/*
 * On any action, opens a new Rules window of 550 by 415 pixels, placed at the Checkers window's x
 * and 20 pixels below its y.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersRulesAction implements ActionListener {
	private Checkers checkers;
	CheckersRulesAction(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {
		Rules r = new Rules();
		r.setSize(550, 415);
		r.setLocation(100, 100);
		r.setLocation(this.checkers.getX(), this.checkers.getY() + 20);
		r.setVisible(true);
	}
}
