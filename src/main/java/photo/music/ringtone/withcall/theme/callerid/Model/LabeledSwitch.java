package photo.music.ringtone.withcall.theme.callerid.Model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch of the settings screen. setOn only shows a state; a user's toggle also tells the
 * listener.
 */
public class LabeledSwitch extends Switch {
    private LabeledSwitchListener listener;

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnToggledListener(LabeledSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onSwitched(this, isChecked());
        }
    }
}
