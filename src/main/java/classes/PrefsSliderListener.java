/*
 * Change listener that passes each change of the depth slider to Prefs.depthSliderChanged, which
 * copies the value into the game and saves it.
 */
package classes;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class PrefsSliderListener implements ChangeListener
{
    private Prefs prefs;
    PrefsSliderListener(Prefs prefs)
    {
        this.prefs = prefs;
    }
    public final void stateChanged(ChangeEvent changeEvent)
    {
        prefs.depthSliderChanged(changeEvent);
    }
}
