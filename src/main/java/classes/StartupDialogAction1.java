package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupDialogAction1 implements ActionListener {
	private startupDialog dialog;
	StartupDialogAction1(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void actionPerformed(final ActionEvent e) {startupDialog.joinGame(this.dialog);}
}
