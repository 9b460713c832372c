package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersAction1 implements ActionListener {
	private Checkers checkers;
	CheckersAction1(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.hostGame(this.checkers);}
}
