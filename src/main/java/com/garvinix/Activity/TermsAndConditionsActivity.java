/*
 * Shows the terms and conditions layout and turns on the action bar's up arrow;
 * getSupportActionBar must return non-null for that call.
 */
package com.garvinix.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvinix.R;

public class TermsAndConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
