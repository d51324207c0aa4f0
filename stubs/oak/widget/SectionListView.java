/*
 * Stand-in for the oak UI library's SectionListView (the library is not served by any registry):
 * a ListView for a SectionAdapter, whose rows show their own section headers.
 */
package oak.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SectionListView extends ListView {
    public SectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
