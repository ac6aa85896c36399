/*
 * Signs a user in against a JWT token endpoint and keeps the returned identity for the rest of the
 * app. onCreate wires up the form, the register link and the forgot-password link. The login
 * button calls loginUser, which enqueues a Retrofit call, and then shows a short progress dialog.
 * On success the user id, display name and token are saved to the "login" SharedPreferences. The
 * screen then either jumps to HomeActivity or returns RESULT_OK to its caller. An error body is
 * parsed for a "code" field, which picks the toast shown.
 */
package com.garvinix.activities

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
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
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    var passwordForget: TextView? = null
    var signUp: TextView? = null
    var loginBtn: Button? = null
    private var loginID: EditText? = null
    private var mEmailView: AutoCompleteTextView? = null
    private var loginPass: EditText? = null
    lateinit var sp: SharedPreferences
    lateinit var apiInterface: ApiInterfaceComments
    var working_dialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        signUp = findViewById<View>(R.id.link_to_register) as TextView
        loginID = findViewById<View>(R.id.loginID) as EditText
        loginPass = findViewById<View>(R.id.loginPass) as EditText
        loginBtn = findViewById<View>(R.id.btnLogin) as Button
        passwordForget = findViewById<View>(R.id.forgetPassword) as TextView
        // Passed on to the register screen as a Serializable extra
        val fromMain: Int? = try {
            intent.getIntExtra("fromMain", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
        // Both fields must be non-empty, and because the strings are not trimmed, whitespace-only
        // input passes. The request is enqueued before the dialog appears, and its callback runs
        // later on the main thread.
        loginBtn!!.setOnClickListener {
            val id = loginID!!.text.toString()
            val pass = loginPass!!.text.toString()
            if (id.isNotEmpty() && pass.isNotEmpty()) {
                loginUser(id, pass)
                showWorkingDialog()
            } else {
                Toast.makeText(applicationContext, "Please Fill All Fields.", Toast.LENGTH_SHORT).show()
            }
        }
        signUp!!.setOnClickListener {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            intent.putExtra("fromlogin", fromMain)
            startActivity(intent)
        }
        passwordForget!!.setOnClickListener { startActivity(Intent(applicationContext, ForgotPasswordActivity::class.java)) }
        Utility.toolbar(this, "Login")
    }
    /**
     * Up navigation returns to an existing HomeActivity: CLEAR_TOP drops the activities above it,
     * and SINGLE_TOP reuses that instance instead of creating a new one.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this@LoginActivity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        return true
    }

    /**
     * Dismisses any dialog still showing before the window is torn down.
     */
    override fun onDestroy() {
        removeWorkingDialog()
        super.onDestroy()
    }

    var jsonData: List<JsonData>? = null

    /**
     * Sends name and pass to the token endpoint. On success the callback reads "user_id", "token"
     * and "user_display_name" from the JSON body. If any of them is missing, the exception inside
     * the try only prints a stack trace, and no toast or navigation follows.
     */
    fun loginUser(name: String, pass: String) {
        apiInterface = RestClientComment.getRetrofitClient().apiInterface
        val call = apiInterface.checkLogin("https://api.appcatalog.example/wp-json/jwt-auth/v1/token", name, pass)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    try {
                        val result = response.body()
                        val userId = result!!["user_id"].asInt
                        val token = result["token"].asString
                        val username = result["user_display_name"].asString
                        // The "login" preferences file holds the session: "logged", "myString"
                        // (display name), "uNumber" (user id) and "tkn" (token). commit writes
                        // synchronously, so the values are stored before the screen moves on.
                        sp = getSharedPreferences("login", MODE_PRIVATE)
                        val editor = sp.edit()
                        editor.putBoolean("logged", true)
                        editor.putString("myString", username)
                        editor.putInt("uNumber", userId)
                        editor.putString("tkn", token)
                        editor.commit()
                        Toast.makeText(applicationContext, "Logged In Successfully!", Toast.LENGTH_SHORT).show()
                        val return_intent = intent
                        // If the launching intent carries a data URI, the user goes to
                        // HomeActivity. Otherwise the caller gets RESULT_OK with the launching
                        // intent as result data, and this screen finishes.
                        if (return_intent.data != null) {
                            val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            startActivity(intent)
                        } else {
                            setResult(RESULT_OK, return_intent)
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // For a non-2xx status, the error body is parsed as JSON and its "code" string
                    // is matched by substring. For example, a code containing "[jwt_auth]
                    // incorrect_password" shows "Incorrect password", and any unmatched code is
                    // shown as it stands.
                    try {
                        val responseBody = response.errorBody()
                        val jsonResponse = responseBody!!.string()
                        val object1 = JSONObject(jsonResponse)
                        val code = object1.getString("code")
                        if (code.contains("[jwt_auth] invalid_username")) {
                            val toast1 = Toast.makeText(applicationContext,
                                    "Invalid username", Toast.LENGTH_LONG)
                            toast1.setGravity(Gravity.CENTER, 0, 0)
                            toast1.show()
                        } else if (code.contains("[jwt_auth] incorrect_password")) {
                            val toast1 = Toast.makeText(applicationContext,
                                    "Incorrect password", Toast.LENGTH_LONG)
                            toast1.setGravity(Gravity.CENTER, 0, 0)
                            toast1.show()
                        } else {
                            val toast1 = Toast.makeText(applicationContext,
                                    code, Toast.LENGTH_LONG)
                            toast1.setGravity(Gravity.CENTER, 0, 0)
                            toast1.show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext,
                                e.message, Toast.LENGTH_LONG)
                                .show()
                    }
                }
            }

            // Retrofit calls this for network or conversion failures, not for HTTP error statuses,
            // which reach onResponse.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Toast.makeText(applicationContext, "Login Failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The dialog is indeterminate and is dismissed by a 500 ms timer, whether or not the response
     * has arrived by then.
     */
    private fun showWorkingDialog() {
        working_dialog = ProgressDialog.show(this@LoginActivity, "",
                "Logging In...", true)
        Handler().postDelayed({ removeWorkingDialog() }, 500)
    }

    /**
     * The null check makes a second call do nothing, for example when the timer fires after
     * onDestroy has already dismissed the dialog.
     */
    private fun removeWorkingDialog() {
        if (working_dialog != null) {
            working_dialog!!.dismiss()
            working_dialog = null
        }
    }
}
