/*
 * Overlay that inflates progress_layout into itself and keeps its name label and progress text. It
 * consumes every touch while shown. The attribute constructor also sets the label from the first
 * styleable attribute. Callers then toggle it with show and hide and change the message with
 * updateProgressText.
 */
package com.calvobex.weather.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvobex.weather.R;
import com.calvobex.weather.StyleableAttributes;

public class ProgressLayout extends RelativeLayout {

    private TextView nameView;

    private TextView progressText;

    public ProgressLayout(Context context) {
        super(context);

        init();
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

        // Now let's get those attributes. 
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.Styleable.ProgressLayout);

        // Read the name label text.
        String labelText = a.getString(0);
        // An absent attribute yields null, and the label keeps its inflated text.
        if (labelText != null) {
            nameView.setText(labelText);
        }

        // Now recycle.
        a.recycle();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as the root adds the inflated children directly to this
        // RelativeLayout.
        inflater.inflate(R.layout.progress_layout, this);
        // The lookups follow the inflation, so both constructors find the views.
        nameView = (TextView) findViewById(R.id.name);
        progressText = (TextView) findViewById(R.id.progressText);

        // Returning true stops touches from reaching views behind the overlay.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //ignore touch events
                return true;
            }
        });
    }

    /**
     * Hides progress layout
     */
    public void hide() {
        // GONE, unlike INVISIBLE, also releases the space the layout occupied.
        setVisibility(GONE);
    }


    /**
     * Shows progress layout
     */
    public void show() {
        // Skips setVisibility when the layout is already visible.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Updates progress text
     *
     * @param text new text
     */
    public void updateProgressText(String text) {
        progressText.setText(text);
    }
}
