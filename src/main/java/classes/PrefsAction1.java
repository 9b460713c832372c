package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrefsAction1 implements ActionListener {
	private Prefs prefs;
	PrefsAction1(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void actionPerformed(final ActionEvent e) {this.prefs.soundToggled();}
}
