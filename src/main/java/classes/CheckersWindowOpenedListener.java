/*
 * When the Checkers window opens, it is handed to Checkers.hideIfStartDialogOn.
 */
package classes;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CheckersWindowOpenedListener extends WindowAdapter {
	private Checkers checkers;
	CheckersWindowOpenedListener(Checkers checkers) {
		this.checkers = checkers;
	}
	@Override
	public final void windowOpened(final WindowEvent e) {
		Checkers.hideIfStartDialogOn(this.checkers);
	}
}
