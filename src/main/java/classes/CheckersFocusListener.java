/*
 * Refreshes the player boxes of the given Checkers window through Checkers.syncPlayerBoxes each
 * time that window gains focus; losing focus does nothing.
 */
package classes;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class CheckersFocusListener implements WindowFocusListener {
	private Checkers checkers;
	CheckersFocusListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void windowGainedFocus(final WindowEvent e) {
		Checkers.syncPlayerBoxes(this.checkers);
	}
	@Override
	public final void windowLostFocus(final WindowEvent e) {}
}
