package classes;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class PrefsSliderListener implements ChangeListener
{
    private Prefs w;
    PrefsSliderListener(Prefs x)
    {
        w = x;
    }
    public final void stateChanged(ChangeEvent changeEvent)
    {
        w.depthSliderChanged(changeEvent);
    }
}
