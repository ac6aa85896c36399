package com.garvinix.XAPKInstallerJava;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: written in full by the installers issue.
public class XAPKActivity extends AppCompatActivity {
}
