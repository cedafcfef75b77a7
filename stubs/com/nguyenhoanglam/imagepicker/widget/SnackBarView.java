// Stand-in for the nguyenhoanglam image picker's SnackBarView: a message with one action; the action
// first hides the bar (ActionClickListener 2), then runs its listener.
package com.nguyenhoanglam.imagepicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gallery.ActionClickListener;

public final class SnackBarView extends LinearLayout {
    public final TextView message;
    public final TextView action;

    public SnackBarView(Context context) {
        super(context);
        message = new TextView(context);
        action = new TextView(context);
        message.setPadding(32, 32, 32, 32);
        action.setPadding(32, 32, 32, 32);
        addView(message, new LayoutParams(0, -2, 1f));
        addView(action);
        setVisibility(GONE);
    }

    public void show(String text, String actionText, View.OnClickListener listener) {
        message.setText(text);
        action.setText(actionText);
        action.setOnClickListener(new ActionClickListener(this, 2, listener));
        setTranslationY(0f);
        setAlpha(1f);
        setVisibility(VISIBLE);
    }
}
