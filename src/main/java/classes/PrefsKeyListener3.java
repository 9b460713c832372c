package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PrefsKeyListener3 extends KeyAdapter {
	private Prefs prefs;
	PrefsKeyListener3(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void keyPressed(final KeyEvent evt) {this.prefs.keyPushed(evt);}
}
