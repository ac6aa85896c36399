/*
 * Shows a main-menu screen that greets the logged-in user by a name stored in the "login"
 * preferences, and routes taps on nine menu views to other screens, a web page or a share sheet.
 * onCreate loads the layout, reads the preferences and wires each menu view to onOptionsClicked.
 * onResume reads the name again, so the label also updates after a login made on another screen.
 * The two installer entries first need storage access: on Android 11 and up the app must be an
 * external storage manager, reached through a confirmation dialog and a settings screen, while on
 * 6.0 to 10 a runtime permission request is made. Both result callbacks only show a toast on
 * refusal, so after granting access the user has to tap the entry again.
 */
package com.garvinix.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.garvinix.R
import com.garvinix.XAPKInstallerJava.XAPKActivity
import com.garvinix.XAPKSplitAPK.ui.activities.XAPKSplitAPKInstallerActivity
import com.garvinix.utils.Utility

class ProfileActivity : AppCompatActivity() {

    /**
     * Holds the activity itself; the website branch uses it to show its error toast.
     */
    var context: Context = this

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must use the same value.
     */
    var PERMISSION_REQUEST_CODE = 1

    /**
     * Assigned in onCreate, which always runs before onResume and before any click can reach
     * onOptionsClicked, so those reads never see it uninitialised.
     */
    lateinit var sp: SharedPreferences
    lateinit var username: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        Utility.toolbar(this, "Main Menu")

        username = findViewById(R.id.username)

        // This screen reads two keys from this preferences file: the "logged" flag and the display
        // name under "myString".
        sp = getSharedPreferences("login", Context.MODE_PRIVATE)

        // A missing or false flag shows the fallback label, while a true flag with no stored name
        // shows an empty string.
        if (sp.getBoolean("logged", false)) {
            val user = sp.getString("myString", "")
            username.text = user
        } else {
            username.text = "User Account"
        }
        
        clickListeners()

    }

    /**
     * Each listener passes its own view id, so all menu behaviour is decided in onOptionsClicked
     * and a new entry needs both a listener here and a branch there.
     */
    private fun clickListeners() {
        findViewById<View>(R.id.nav_userAccount).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.nav_userAccount) })

        findViewById<View>(R.id.nav_website).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.nav_website) })

        findViewById<View>(R.id.nav_share).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.nav_share) })

        findViewById<View>(R.id.xapk_installer).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.xapk_installer) })

        findViewById<View>(R.id.apk_installer).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.apk_installer) })

        findViewById<View>(R.id.app_manager).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.app_manager) })

        findViewById<View>(R.id.app_downloads).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.app_downloads) })

        findViewById<View>(R.id.about_icon).setOnClickListener(View.OnClickListener
        { onOptionsClicked(R.id.about_icon) })

        findViewById<View>(R.id.faqs_icon).setOnClickListener(View.OnClickListener 
        { onOptionsClicked(R.id.faqs_icon) })
    }

    /**
     * Repeats the lookup from onCreate so that returning from the login screen shows the new state
     * without recreating the activity.
     */
    override fun onResume() {
        super.onResume()

        if (sp.getBoolean("logged", false)) {
            val user = sp.getString("myString", "")
            username.text = user
        } else {
            username.text = "User Account"
        }
    }

    /**
     * The user-account id is handled by the if block before the when, which has no branch for it;
     * any id matched by neither does nothing.
     */
    fun onOptionsClicked(id: Int) {
        // Handle navigation view item clicks here.
        if(id == R.id.nav_userAccount) {
            // A logged-in user opens the logged_in screen, and everyone else opens LoginActivity
            // with fromMain set to 1.
            if(sp.getBoolean("logged", false)){
                val loginIntent =  Intent(this, logged_in::class.java)
                startActivity(loginIntent)
            }else {
                val loginIntent = Intent(this, com.garvinix.activities.LoginActivity::class.java)
                loginIntent.putExtra("fromMain", 1)
                startActivity(loginIntent)
            }
        }

        when (id) {
            R.id.app_downloads ->
                startActivity(Intent(this, DownloadActivityJava::class.java))

            R.id.app_manager ->
                startActivity(Intent(this, AppManager::class.java))

            // Without access, this tap only starts the permission flow and never opens the
            // installer. Below Android 6.0 checkPermissions returns true, so the installer always
            // opens.
            R.id.apk_installer -> {
                if (!checkPermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        alertForPermissions()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermission()
                    }
                } else {
                    val intent = Intent(this, XAPKActivity::class.java)
                    intent.putExtra("type", ".apk")
                    startActivity(intent)
                }
            }

            // Same permission gate as the APK entry, but it opens the split-APK installer with
            // both a "pick" mode extra and the ".xapk" type.
            R.id.xapk_installer -> {
                if (!checkPermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        alertForPermissions()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermission()
                    }
                } else {
                    val intent = Intent(this, XAPKSplitAPKInstallerActivity::class.java)
                    intent.putExtra("activity", "pick")
                    intent.putExtra("type", ".xapk")
                    startActivity(intent)
                }
            }

            // If no app can handle the browsable view intent, startActivity throws, and the
            // exception message is shown as a toast.
            R.id.nav_website ->
                try {
                    val temp = Intent()
                    temp.action = Intent.ACTION_VIEW
                    temp.addCategory(Intent.CATEGORY_BROWSABLE)
                    temp.data = Uri.parse("https://www.samplestore.example")
                    startActivity(temp)
                } catch (e: Exception) {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }

            // Opens the system share targets for a plain-text link.
            R.id.nav_share ->
                try {
                    val i = Intent()
                    i.action = Intent.ACTION_SEND
                    i.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://www.samplestore.example/apk/samplestore-android-app"
                    )
                    i.type = "text/plain"
                    startActivity(i)
                } catch (e: Exception) {
                }

            R.id.about_icon -> {
                val intent = Intent(this, About::class.java)
                startActivity(intent)
            }

            R.id.faqs_icon -> {
                val intent = Intent(this, FAQ::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Returns true below Android 6.0 because storage permissions are then granted at install time.
     * On 6.0 to 10 the returned value is whether WRITE_EXTERNAL_STORAGE is granted, and on 11 and
     * up it is whether all-files access is held.
     */
    private fun checkPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context = this
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * Only reached on Android 11 and up. Cancel, or the back key since the dialog is cancelable,
     * closes it without any request, and Allow goes on to the settings screen.
     */
    fun alertForPermissions() {
        val myDialog = Dialog(this, R.style.DialogTheme)

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background lets the dialog layout's own shape and colours show
        // instead of the default frame.
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.setCancelable(true)

        myDialog.setContentView(R.layout.dialog_permission)

        val message = myDialog.findViewById<TextView>(R.id.dialog_message)
        val allow = myDialog.findViewById<TextView>(R.id.dialog_allow)
        val cancel = myDialog.findViewById<TextView>(R.id.dialog_cancel)

        // The message is assembled from three parts so that only the middle name is bold. Its span
        // runs from 0 to that part's length and keeps its style when appended.
        val builder = SpannableStringBuilder()
        builder.append("Allow ")

        val boldSpanText: Spannable = SpannableString("SampleStore")
        boldSpanText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldSpanText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(boldSpanText)

        builder.append(" to access media and files on this device?")
        message.text = builder

        cancel.setOnClickListener { myDialog.dismiss() }
        // The dialog is dismissed first so it is not left open behind the settings screen.
        allow.setOnClickListener {
            myDialog.dismiss()

            requestPermission()
        }

        myDialog.show()
    }

    /**
     * On Android 11 and up this opens the all-files access page for this package. If that throws,
     * it falls back to the general access list. Both paths use 2296, which onActivityResult checks
     * for.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 2296)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for write and read together in one request, only when write is not yet granted.
            // The array order puts write at index 0, which onRequestPermissionsResult reads.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted")
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * The settings screen's result code is not used; instead the access state is queried again,
     * and a toast is shown if it is still missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2296) {
            //Android is 11 (R) or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults array, which happens when the request is interrupted, skips
            // the check. Only a refused write permission produces the toast.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0) {
                val writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (!writeAccepted) {
                    Toast.makeText(
                        this,
                        "Allow permission for storage access!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
