package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupDialogAction2 implements ActionListener {
	private startupDialog dialog;
	StartupDialogAction2(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void actionPerformed(final ActionEvent e) {startupDialog.toggleStartDialog(this.dialog);}
}
