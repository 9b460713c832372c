/*
 * Passes every key press it receives to keyPushed on the Prefs window it was built with.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class GhostBoxKeyListener extends KeyAdapter {
	private Prefs prefs;
	GhostBoxKeyListener(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void keyPressed(final KeyEvent evt) {this.prefs.keyPushed(evt);}
}
