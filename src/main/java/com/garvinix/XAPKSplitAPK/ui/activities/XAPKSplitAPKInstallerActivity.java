package com.garvinix.XAPKSplitAPK.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: written in full by the installers issue.
public class XAPKSplitAPKInstallerActivity extends AppCompatActivity {
}
