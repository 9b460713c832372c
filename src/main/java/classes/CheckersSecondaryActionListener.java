package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckersSecondaryActionListener implements ActionListener 
{
	private Checkers checkers;

	CheckersSecondaryActionListener (Checkers checkers)
	{
		this.checkers = checkers;
	}

	public final void actionPerformed(ActionEvent ae) 
	{
		Checkers.restartGame(checkers);
	}
}
