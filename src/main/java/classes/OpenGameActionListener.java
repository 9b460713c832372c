/*
 * Each action event calls the static Checkers.openGame with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenGameActionListener implements ActionListener {
	private Checkers checkers;
	OpenGameActionListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.openGame(this.checkers);}
}
