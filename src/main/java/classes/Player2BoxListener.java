/*
 * Each action event calls the static Checkers.player2BoxChanged with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Player2BoxListener implements ActionListener {
	private Checkers checkers;
	Player2BoxListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.player2BoxChanged(this.checkers);}
}
