/*
 * Forwards every key press to the keyPushed method of the Prefs window it was built with.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TopColorKeyListener extends KeyAdapter
{
	private Prefs prefs;

	TopColorKeyListener(Prefs prefs)
	{
		this.prefs = prefs;
	}

	@Override
	public final void keyPressed(KeyEvent k)
	{
		prefs.keyPushed(k);
	}
}
