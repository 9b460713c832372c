package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersAction3 implements ActionListener {
	private Checkers checkers;
	CheckersAction3(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.resetBoard(this.checkers);}
}
