// Stand-in for the nguyenhoanglam image picker's toolbar: a title and a Done action.
package com.nguyenhoanglam.imagepicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImagePickerToolbar extends LinearLayout {
    public final TextView title;
    public final TextView done;

    /**
     * Unlike the library's toolbar, this one has no back button, only a title and Done.
     */
    public ImagePickerToolbar(Context context) {
        super(context);
        title = new TextView(context);
        done = new TextView(context);
        done.setText("Done");
        done.setPadding(32, 32, 32, 32);
        title.setPadding(32, 32, 32, 32);
        addView(title, new LayoutParams(0, -2, 1f));
        addView(done);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
