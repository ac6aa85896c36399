/*
 * Collects a username, email and password, checks them on the device, and sends them to a sign-up
 * endpoint through the Retrofit interface from RestClientComment. The terms checkbox enables the
 * register button, and the click handler runs its checks in a fixed order before calling signUp.
 * When the sign-up reply carries status 1, signUp sets a logged flag in the "login" preferences
 * and calls loginUser. loginUser requests a token, saves the user's id, display name and token in
 * that same file, and opens HomeActivity above a cleared back stack. The sign-up progress dialog
 * is kept in a field so onDestroy can dismiss it.
 */
package com.garvinix.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garvinix.R
import com.garvinix.models.JsonData
import com.garvinix.network.ApiInterfaceComments
import com.garvinix.network.RestClientComment
import com.garvinix.utils.Utility
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {
    var context: Context = this@RegisterActivity
    lateinit var sp: SharedPreferences

    /**
     * Holds the sign-up progress dialog from the moment signUp shows it until removeWorkingDialog
     * dismisses it; null while no dialog is open.
     */
    var working_dialog: ProgressDialog? = null
    lateinit var apiInterface: ApiInterfaceComments
    /**
     * Last parsed sign-up reply; both the delayed toast and the status check read its first
     * element.
     */
    var jsonData: List<JsonData>? = null
    var login: TextView? = null
    var regBtn: Button? = null
    var termsCheckbox: CheckBox? = null
    var termsButton: TextView? = null
    var regUname: EditText? = null
    var regEmail: EditText? = null
    var regPass: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        Utility.toolbar(this,"Register")

        login = findViewById<View>(R.id.link_to_login) as TextView
        regUname = findViewById<View>(R.id.reg_fullname) as EditText
        regEmail = findViewById<View>(R.id.reg_email) as EditText
        regPass = findViewById<View>(R.id.reg_password) as EditText
        regBtn = findViewById<View>(R.id.btnRegister) as Button
        termsCheckbox = findViewById<View>(R.id.activity_register_terms_checkbox) as CheckBox
        termsButton = findViewById<View>(R.id.activity_register_terms_button) as TextView

        // The button's enabled state follows each checkbox change, and the click handler still
        // checks isChecked itself.
        termsCheckbox!!.setOnCheckedChangeListener { compoundButton, ischecked ->
            regBtn!!.isEnabled = ischecked
        }
        regUname!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

                val checkUName = charSequence.toString()
                // The class allows letters, digits, the listed punctuation and spaces, and the
                // star lets an empty field pass; "jo hn.1" matches while "john@x" gets the inline
                // error, on every keystroke that fails.
                if (!checkUName.matches("[a-zA-Z0-9-._ ]*".toRegex())) {
                    regUname!!.error = "User name should not contain special characters!"
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        regBtn!!.setOnClickListener {

            val uName = regUname!!.getText().toString()
            val uEmail = regEmail!!.getText().toString()
            val uPass = regPass!!.getText().toString()

            // Checks run as terms accepted, username present, email and password present, username
            // pattern, then email format; only the first failure shows a toast, and signUp runs
            // only when all pass.
            if (termsCheckbox!!.isChecked) {
                if (uName.isNotEmpty()) {
                    if (uEmail.isNotEmpty() && uPass.isNotEmpty()) {
                        // Same pattern as the text watcher, so a name that showed the inline error
                        // is also rejected here.
                        if (!uName.matches("[a-zA-Z0-9-._ ]*".toRegex())) {
                            Toast.makeText(context, "Enter Valid Username", Toast.LENGTH_SHORT)
                                .show()
                        } else if (!isValidEmail(uEmail)) {
                            Toast.makeText(applicationContext, "Failed! Invalid Email", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            signUp(uName, uEmail, uPass)
                        }
                    } else {
                        Toast.makeText(applicationContext, "Failed! Please Fill All Fields.", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(applicationContext, "Failed! Please Fill All Fields.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(context, "Please check terms and conditions first", Toast.LENGTH_SHORT).show()
            }
        }

        termsButton!!.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://app-portal.example/terms/"))
            startActivity(browserIntent)
        }

        login!!.setOnClickListener {
            startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
        }
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is reused and the
     * activities above it, this one included, are finished instead of a new copy being stacked.
     */
    override fun onSupportNavigateUp(): Boolean {
        val i = Intent(this, HomeActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(i)
        return true
    }

    /**
     * Dismissing before super.onDestroy keeps a still-showing dialog from outliving its window.
     */
    override fun onDestroy() {
        removeWorkingDialog()
        super.onDestroy()

    }

    /**
     * enqueue returns at once, and the reply arrives later in the callback on the main thread,
     * where showing dialogs and toasts is allowed.
     */
    fun signUp(name: String, email: String, pass: String) {
        var queryStrSignup = "https://api.app-portal.example/wp-json/v2/androidapp/apksignup/"

        apiInterface = RestClientComment.getRetrofitClient().apiInterface
        val apiCall = apiInterface.registerUser(queryStrSignup, name, email, pass)
        apiCall.enqueue(object : Callback<List<JsonData>> {
            override fun onResponse(call: Call<List<JsonData>>, response: Response<List<JsonData>>) {
                if (response.isSuccessful) {
                    try {
                        jsonData = response.body()
                        // The dialog appears only after the reply is in; a one-second delayed task
                        // then closes it and toasts the text from getCreatUser of the first
                        // element.
                        working_dialog = ProgressDialog.show(
                            this@RegisterActivity, "",
                            "Signing Up...", false
                        )

                        val handler = Handler()
                        handler.postDelayed({
                            removeWorkingDialog()
                            Toast.makeText(
                                applicationContext,
                                jsonData!![0].getCreatUser(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }, 1000)

                        // Status 1 leads on to the automatic login; null or any other value leaves
                        // the user on this screen with only the toast.
                        if (jsonData!![0].getStatus() != null) {
                            if (jsonData!![0].getStatus()!! == 1) {
                                //login in to website automatically if created
                                sp = getSharedPreferences("login", MODE_PRIVATE)
                                val editor = sp.edit()
                                editor.putBoolean("logged", true)
                                editor.commit()
                                loginUser(name, pass)

                            }
                        }


                    } catch (e: Exception) {

                        // Exceptions while reading the reply are printed here and not shown to the
                        // user.
                        e.printStackTrace()
                    }

                } else {
                    Toast.makeText(applicationContext, "SignUp Not Successful", Toast.LENGTH_SHORT).show()
                }
            }

            // Runs on network errors or an unreadable response, while a server reply with a
            // non-success code goes to the else branch above.
            override fun onFailure(call: Call<List<JsonData>>, t: Throwable) {
                Toast.makeText(applicationContext, "SignUp Failed", Toast.LENGTH_SHORT).show()

            }
        })
    }

    /**
     * Posts the name and password to the token endpoint, asynchronously like signUp.
     */
    fun loginUser(name: String, pass: String) {

        var queryStr = "https://api.app-portal.example/wp-json/jwt-auth/v1/token"

        apiInterface = RestClientComment.getRetrofitClient().apiInterface

        val apiCall = apiInterface.checkLogin(queryStr, name, pass)

        apiCall.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    try {
                        val result = response.body()
                        // A missing user_id, token or user_display_name gives a null element, and
                        // the call on it throws into the catch below, so nothing is saved and
                        // HomeActivity is not opened.
                        val userId = result!!["user_id"].asInt
                        val token = result!!["token"].asString
                        val userName = result!!["user_display_name"].asString



                        // The keys logged, myString, uNumber and tkn hold the session; commit
                        // writes them synchronously, so they are on disk before HomeActivity
                        // starts.
                        sp = getSharedPreferences("login", MODE_PRIVATE)
                        val editor = sp.edit()
                        editor.putBoolean("logged", true)
                        editor.putString("myString", userName)
                        editor.putInt("uNumber", userId)
                        editor.putString("tkn", token)
                        editor.commit()

                        intent.getIntExtra("fromlogin", 0)
                        val i = Intent(this@RegisterActivity, HomeActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

            }
        })
    }

    /**
     * Resetting the field to null turns later calls, such as the one from onDestroy after the
     * delayed task, into no-ops.
     */
    private fun removeWorkingDialog() {
        if (working_dialog != null) {
            working_dialog!!.dismiss()
            working_dialog = null
        }
    }

    companion object {
        fun isValidEmail(target: CharSequence): Boolean {
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }
    }
}
