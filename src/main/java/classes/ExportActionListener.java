/*
 * Forwards each action event it receives, unchanged, to the export method of the exportPDN
 * instance given at construction.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportActionListener implements ActionListener 
{
	private exportPDN pdn;

	ExportActionListener(exportPDN pdn)
	{
		this.pdn = pdn;
	}

	public final void actionPerformed(ActionEvent ae)
	{
		pdn.export(ae);
	}
}
