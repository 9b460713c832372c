/*
 * Each action event calls the static Checkers.restartGame with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RestartGameActionListener implements ActionListener 
{
	private Checkers checkers;

	RestartGameActionListener (Checkers checkers)
	{
		this.checkers = checkers;
	}

	public final void actionPerformed(ActionEvent ae) 
	{
		Checkers.restartGame(checkers);
	}
}
