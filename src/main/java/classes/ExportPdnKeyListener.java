/*
 * Key listener that hands every key press to the exportPDN it was created with.
 */
package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ExportPdnKeyListener extends KeyAdapter
{
    private exportPDN pdn;
    ExportPdnKeyListener(exportPDN pdn)
    {
        this.pdn = pdn;
    }
    public final void keyPressed(KeyEvent k)
    {
        pdn.key(k);
    }
}
