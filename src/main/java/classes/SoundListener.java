/*
 * Each action event calls soundToggled on the Prefs window given at construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SoundListener implements ActionListener {
	private Prefs prefs;
	SoundListener(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void actionPerformed(final ActionEvent e) {this.prefs.soundToggled();}
}
