/*
 * Each action event calls the static Checkers.player1BoxChanged with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Player1BoxListener implements ActionListener {
	private Checkers checkers;
	Player1BoxListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.player1BoxChanged(this.checkers);}
}
