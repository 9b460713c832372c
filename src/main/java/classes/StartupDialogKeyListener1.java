package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupDialogKeyListener1 extends KeyAdapter {
	private startupDialog dialog;
	StartupDialogKeyListener1(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void keyPressed(final KeyEvent evt) {startupDialog.handleKey(this.dialog, evt);}
}
