/*
 * Forwards each action event from its control to bottomColorChanged on the Prefs window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BottomColorListener implements ActionListener 
{
	private Prefs prefs;

	BottomColorListener (Prefs prefs)
	{
		this.prefs = prefs;
	}

	public final void actionPerformed(ActionEvent ae) 
	{
		prefs.bottomColorChanged();
	}
}
