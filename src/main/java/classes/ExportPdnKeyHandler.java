package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ExportPdnKeyHandler extends KeyAdapter
{
    private exportPDN w;
    ExportPdnKeyHandler(exportPDN x)
    {
        w = x;
    }
    public final void keyPressed(KeyEvent k)
    {
        w.key(k);
    }
}
