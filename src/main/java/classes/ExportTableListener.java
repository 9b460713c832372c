/*
 * Passes each property change it hears to exportPDN.tablePropertyChange of the export window
 * supplied when it was created.
 */
package classes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ExportTableListener implements PropertyChangeListener {

    private exportPDN pdn;

    ExportTableListener(exportPDN pdn) {
        this.pdn = pdn;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        pdn.tablePropertyChange(event);
    }
}
