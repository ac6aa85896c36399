package com.garvinix.activities

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.garvinix.databinding.ActivityForgetPasswordBinding
import com.garvinix.utils.Utility

/**
 * Shows the site's password-reset page, where a reset link is sent by e-mail.
 */
class ForgotPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityForgetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.toolbar(this, "Forgot Password")
        binding.webView.settings.javaScriptEnabled = true
        // Links stay inside the WebView instead of opening a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(RESET_URL)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val RESET_URL = "https://www.samplestore.example/my-account/lost-password/"
    }
}
