package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PrefsKeyListener2 extends KeyAdapter {
	private Prefs prefs;
	PrefsKeyListener2(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void keyPressed(final KeyEvent evt) {this.prefs.keyPushed(evt);}
}
