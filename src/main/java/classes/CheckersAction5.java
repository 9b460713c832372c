package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersAction5 implements ActionListener {
	private Checkers checkers;
	CheckersAction5(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.openGame(this.checkers);}
}
