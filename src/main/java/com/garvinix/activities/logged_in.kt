/*
 * Shows the user name stored under "myString" in the "login" preferences and offers a logout.
 * Logging out clears that whole preference file, shows a "Logging Out..." dialog for one second,
 * then shows a toast and finishes. Up navigation returns to an existing HomeActivity instead of
 * stacking a new one.
 */
package com.garvinix.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garvinix.R
import com.garvinix.utils.Utility

class logged_in : AppCompatActivity() {
    var loggedUser: TextView? = null
    var logoutButton: Button? = null
    var working_dialog: ProgressDialog? = null
    lateinit var sp: SharedPreferences

    /**
     * The editor is created in onCreate but committed only inside the click listener, which is why
     * this lint check is suppressed.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logged_in)

        loggedUser = findViewById(R.id.loggedUserN)
        logoutButton = findViewById(R.id.loggedOut)

        // The shown name is read from "myString" and is empty if none is stored.
        sp = getSharedPreferences("login", MODE_PRIVATE)
        val editor = sp.edit()
        val str = sp.getString("myString", "")
        loggedUser!!.setText(str)


        logoutButton!!.setOnClickListener(View.OnClickListener {

            // clear removes every key in the "login" file, not only "myString", and commit writes
            // the change synchronously.
            editor.clear()
            editor.commit()
            showWorkingDialog()
        })

        Utility.toolbar((this),"Profile")
    }

    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this@logged_in, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and removes the activities above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        return true
    }

    override fun onDestroy() {
        // The dialog is dismissed before destruction so it is not left attached to a window that
        // is going away.
        removeWorkingDialog()
        super.onDestroy()
    }

    private fun showWorkingDialog() {
        working_dialog = ProgressDialog.show(this, "", "Logging Out...", true);
        // Handler() binds to the looper of the calling thread, here the main thread. The dialog is
        // removed and the activity finished 1000 ms later.
        Handler().postDelayed({
            removeWorkingDialog()
            Toast.makeText(applicationContext, "Logged Out Successfully!", Toast.LENGTH_SHORT).show()
            finish()
        }, 1000)
    }

    private fun removeWorkingDialog() {
        if (working_dialog != null) {
            working_dialog!!.dismiss()
            working_dialog = null
        }
    }
}
