/*
 * Each action event calls the static startupDialog.joinGame with the dialog stored at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupJoinActionListener implements ActionListener {
	private startupDialog dialog;
	StartupJoinActionListener(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void actionPerformed(final ActionEvent e) {startupDialog.joinGame(this.dialog);}
}
