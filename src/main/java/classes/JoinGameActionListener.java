/*
 * Each action event calls the static Checkers.joinGame with the Checkers window given at
 * construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JoinGameActionListener implements ActionListener 
{
	private Checkers checkers;

	JoinGameActionListener (Checkers checkers)
	{
		this.checkers = checkers;
	}

	public final void actionPerformed(ActionEvent ae) 
	{
		Checkers.joinGame(checkers);
	}
}
