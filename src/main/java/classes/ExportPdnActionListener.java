/*
 * Routes each action event, with the stored Checkers window, to the static Checkers.exportPdn.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportPdnActionListener implements ActionListener {
	private Checkers checkers;
	ExportPdnActionListener(Checkers checkers) {this.checkers = checkers;}
	@Override
	public final void actionPerformed(final ActionEvent e) {Checkers.exportPdn(this.checkers, e);}
}
