/*
 * Forwards every key press to the static startupDialog.handleKey, together with the dialog it
 * holds.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartupOpenKeyListener extends KeyAdapter {
	private startupDialog dialog;
	StartupOpenKeyListener(startupDialog dialog) {this.dialog = dialog;}
	@Override
	public final void keyPressed(final KeyEvent evt) {startupDialog.handleKey(this.dialog, evt);}
}
