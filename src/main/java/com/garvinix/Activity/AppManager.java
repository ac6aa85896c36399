/*
 * Shows either SystemApps or UserInstalled in one container, depending on which of two buttons was
 * tapped, and colours the chosen button differently from the other. selectFrag is public and takes
 * a View, the signature android:onClick handlers use.
 */
package com.garvinix.Activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garvinix.Fragments.UserInstalled;
import com.garvinix.R;

public class AppManager extends Activity
{

    @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.appmanager);

        }

    public void selectFrag(View view)
    {
        ListFragment fr;
        // Comparison is by identity, so any view other than button1 falls to the user-installed
        // branch.
        if(view == findViewById(R.id.button1))
        {
            fr = new SystemApps();
            findViewById(R.id.button1).setBackgroundColor(Color.parseColor("#06909e"));
            findViewById(R.id.button2).setBackgroundColor(Color.parseColor("#ababab"));

        }
        else
        {
            fr = new UserInstalled();
            findViewById(R.id.button2).setBackgroundColor(Color.parseColor("#06909e"));
            findViewById(R.id.button1).setBackgroundColor(Color.parseColor("#ababab"));

        }

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Replace removes whichever fragment sits in the container, so only one list shows at a
        // time.
        fragmentTransaction.replace(R.id.fragment_place,fr);
        // The transaction is not added to the back stack, so Back leaves the activity instead of
        // restoring the previous list.
        fragmentTransaction.commit();
    }
}
