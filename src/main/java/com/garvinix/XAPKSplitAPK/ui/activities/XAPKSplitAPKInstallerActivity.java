/*
 * Shows a single installer page inside the layout's container. The page reads this activity's
 * intent itself, so extras given to the activity steer the page.
 */
package com.garvinix.XAPKSplitAPK.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvinix.R;
import com.garvinix.XAPKSplitAPK.ui.fragments.InstallerFragment;
import com.garvinix.databinding.ActivityXapkSplitapkIntallerBinding;

/**
 * Hosts the installer page. With the extra "activity" = "pick" the page asks for a file at once.
 */
public class XAPKSplitAPKInstallerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityXapkSplitapkIntallerBinding binding = ActivityXapkSplitapkIntallerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On recreation the fragment manager restores the page it had, so adding one again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_main, new InstallerFragment())
                    .commitNow();
        }
    }
}
