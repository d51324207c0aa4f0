/*
 * Stand-in for the oak UI library's ButtonWithFont (the library is not served by any registry):
 * a Button in the default font.
 */
package oak.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonWithFont extends Button {
    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
