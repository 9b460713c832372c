/*
 * Each action event calls possibleMovesToggled on the Prefs window given at construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PossibleMovesListener implements ActionListener {
	private Prefs prefs;
	PossibleMovesListener(Prefs prefs) {this.prefs = prefs;}
	@Override
	public final void actionPerformed(final ActionEvent e) {this.prefs.possibleMovesToggled();}
}
