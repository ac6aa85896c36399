/*
 * Shows two buttons over a fragment area and swaps in a system-apps list or a user-installed list
 * depending on which button was pressed, recoloring the buttons to mark the active one.
 */
package com.garvinix.garvinix.Activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvinix.R;
import com.garvinix.garvinix.Fragments.UserInstalled;

public class AppManager extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appmanager);
    }

    public void selectFrag(View view) {
        ListFragment fr;
        // Compared by identity: any view other than button1 selects the user-installed list.
        if(view == findViewById(R.id.button1)) {
            fr = new SystemApps();
            findViewById(R.id.button1).setBackgroundColor(Color.parseColor("#06909e"));
            findViewById(R.id.button2).setBackgroundColor(Color.parseColor("#ababab"));
        } else {
            findViewById(R.id.button2).setBackgroundColor(Color.parseColor("#06909e"));
            findViewById(R.id.button1).setBackgroundColor(Color.parseColor("#ababab"));
            fr = new UserInstalled();
        }

        // Uses the android.app fragment manager, matching the android.app ListFragment type.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Replace drops whatever fragment was shown, and a new instance is created on each press;
        // no back stack entry is added, so Back leaves the activity.
        fragmentTransaction.replace(R.id.fragment_place, fr);
        fragmentTransaction.commit();
    }
}
