package com.garvinix.activities;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: written in full by the downloads issue.
public class DownloadActivityJava extends AppCompatActivity {
}
