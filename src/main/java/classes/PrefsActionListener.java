package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrefsActionListener implements ActionListener 
{
	private Prefs prefs;

	PrefsActionListener (Prefs prefs)
	{
		this.prefs = prefs;
	}

	public final void actionPerformed(ActionEvent ae) 
	{
		prefs.bottomColorChanged();
	}
}
