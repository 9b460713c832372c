/*
 * Each action event calls the static Checkers.resetBoard with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetBoardActionListener implements ActionListener {
	private Checkers checkers;
	ResetBoardActionListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.resetBoard(this.checkers);}
}
