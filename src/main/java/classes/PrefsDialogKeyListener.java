/*
 * Routes every key press to the keyPushed method of the Prefs window given at construction.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PrefsDialogKeyListener extends KeyAdapter
{
	private Prefs prefs;

	PrefsDialogKeyListener(Prefs prefs)
	{
		this.prefs = prefs;
	}

	@Override
	public final void keyPressed(KeyEvent k)
	{
		prefs.keyPushed(k);
	}
}
