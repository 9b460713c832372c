package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersAction6 implements ActionListener {
	private Checkers checkers;
	CheckersAction6(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.player2BoxChanged(this.checkers);}
}
