/*
 * On each action event, asks BrowserLauncher to open a fixed rules web page; the event's contents
 * play no part.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RulesLinkListener implements ActionListener 
{
	@SuppressWarnings("unused")
	private Rules rules;

	RulesLinkListener (Rules rules)
	{
		this.rules = rules;
	}

	public final void actionPerformed(ActionEvent ae) 
	{
		BrowserLauncher.openURL
		("http://www.boardgames.example/checkers/rules.html");
	}
}
