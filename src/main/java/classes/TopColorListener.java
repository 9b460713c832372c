/*
 * Forwards each action event from its control to topColorChanged on the Prefs window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TopColorListener implements ActionListener {
	private Prefs prefs;
	TopColorListener(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void actionPerformed(final ActionEvent e) {this.prefs.topColorChanged();}
}
