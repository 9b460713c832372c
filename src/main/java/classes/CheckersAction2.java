package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersAction2 implements ActionListener {
	private Checkers checkers;
	CheckersAction2(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.player1BoxChanged(this.checkers);}
}
