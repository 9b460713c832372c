package classes;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ExportPdnKeyAdapter extends KeyAdapter
{
    private exportPDN w;
    ExportPdnKeyAdapter(exportPDN x)
    {
        w = x;
    }
    public final void keyPressed(KeyEvent k)
    {
        w.key(k);
    }
}
