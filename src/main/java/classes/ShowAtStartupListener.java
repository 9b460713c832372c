/*
 * Each action event calls the static startupDialog.toggleStartDialog with the dialog given at
 * construction, which flips whether that window shows at startup.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowAtStartupListener implements ActionListener {
	private startupDialog dialog;
	ShowAtStartupListener(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void actionPerformed(final ActionEvent e) {startupDialog.toggleStartDialog(this.dialog);}
}
