package com.garvinix.activities

import androidx.appcompat.app.AppCompatActivity

// SKELETON: written in full by the details issue.
class APKDetailsActivity : AppCompatActivity()
