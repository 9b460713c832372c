/*
 * Each action event calls the static startupDialog.openGame with the dialog stored at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupOpenActionListener implements ActionListener {
	private startupDialog dialog;
	StartupOpenActionListener(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void actionPerformed(final ActionEvent e) {startupDialog.openGame(this.dialog);}
}
