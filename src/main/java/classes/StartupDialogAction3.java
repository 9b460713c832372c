package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupDialogAction3 implements ActionListener {
	private startupDialog dialog;
	StartupDialogAction3(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void actionPerformed(final ActionEvent e) {startupDialog.openGame(this.dialog);}
}
