package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ExportPdnKeyListener extends KeyAdapter
{
    private exportPDN w;
    ExportPdnKeyListener(exportPDN x)
    {
        w = x;
    }
    public final void keyPressed(KeyEvent k)
    {
        w.key(k);
    }
}
