package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrefsAction3 implements ActionListener {
	private Prefs prefs;
	PrefsAction3(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void actionPerformed(final ActionEvent e) {this.prefs.topColorChanged();}
}
