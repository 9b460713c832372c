/*
 * Maps keys to startup window actions through doClick. Keys 1 to 4 choose human or computer for
 * red, then black, comma opens Preferences, and Enter starts the game. Escape brings up the game
 * frame and hides the window; other keys are ignored.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

final class StartupDialogKeyListener extends KeyAdapter
{
	private startupDialog dialog;
	
	StartupDialogKeyListener(startupDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void keyPressed(KeyEvent k)
	{
		switch (k.getKeyCode())
		{
		case KeyEvent.VK_1:
			dialog.redHumanButton.doClick();
			break;	
		case KeyEvent.VK_2:
			dialog.redComputerButton.doClick();
			break;
		case KeyEvent.VK_3:
			dialog.blackHumanButton.doClick();
			break;
		case KeyEvent.VK_4:
			dialog.blackComputerButton.doClick();
			break;
		case KeyEvent.VK_COMMA:
			dialog.prefsButton.doClick();
			break;
		case KeyEvent.VK_ESCAPE:
		{
			// The frame is looked up lazily from the game panel's root pane and stored on the
			// dialog, so later lookups reuse it.
			if(dialog.parentFrame == null)
				dialog.parentFrame = (JFrame)dialog.game.getRootPane().getParent();
			dialog.parentFrame.setVisible(true);
			dialog.setVisible(false);
			break;
		}
		case KeyEvent.VK_ENTER:
			dialog.startButton.doClick();
			break;
		}	
	}
}
