/*
 * Each action event calls the static Checkers.hostGame with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HostGameActionListener implements ActionListener {
	private Checkers checkers;
	HostGameActionListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.hostGame(this.checkers);}
}
