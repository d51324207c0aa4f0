/*
 * Stand-in for the jraf switch-widget backport (not served by any registry): the platform's
 * own Switch, which every supported version has.
 */
package org.jraf.android.backport.switchwidget;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
