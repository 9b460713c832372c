/*
 * On any action, opens a reference page on Portable Draughts Notation in the browser through
 * BrowserLauncher.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersHelpAction implements ActionListener {
	private Checkers checkers;
	CheckersHelpAction(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {BrowserLauncher.openURL("http://en.wikipedia.org/wiki/Portable_Draughts_Notation");}
}
