/*
 * Stand-in for the oak UI library's TextViewWithFont (the library is not served by any
 * registry): a TextView in the default font.
 */
package oak.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithFont extends TextView {
    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
