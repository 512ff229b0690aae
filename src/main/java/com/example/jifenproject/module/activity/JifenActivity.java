/*
 * Shows the sport name sent in the launching intent, and lets two score views each count up by one
 * per tap.
 */
package com.example.jifenproject.module.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.jifenproject.R;

/**
 * Scoring screen: the sport's name and two sides' scores; tapping a side's score adds a point.
 */
public class JifenActivity extends Activity {
    /**
     * Intent key under which the home page sends the chosen ball's text.
     */
    public static final String EXTRA_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen);
        TextView name = findViewById(R.id.jifen_name);
        name.setText(getIntent().getStringExtra(EXTRA_NAME));
        // One listener serves both sides by reading and rewriting the tapped view's own text, so
        // each side keeps a separate count. The text must parse as an int, or parseInt throws.
        View.OnClickListener addPoint = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView score = (TextView) view;
                score.setText(String.valueOf(Integer.parseInt(score.getText().toString()) + 1));
            }
        };
        findViewById(R.id.score_a).setOnClickListener(addPoint);
        findViewById(R.id.score_b).setOnClickListener(addPoint);
    }
}
