/*
 * Logs in with a phone number and a code from SignInService. Sending a code checks only the number
 * format. Logging in also requires the privacy box and a token from verify, then stores phone and
 * token in UserPrefs and ends with RESULT_OK and EXTRA_LOGIN_SUCCESS set to true.
 */
package com.example.androidemptyproject.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.androidemptyproject.R
import com.example.androidemptyproject.net.auth.SignInService
import com.example.androidemptyproject.util.UserPrefs
import com.google.android.material.appbar.MaterialToolbar

/** Phone and code login; success stores phone and token and returns RESULT_OK. */
class LoginActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_LOGIN_SUCCESS = "extra_login_success"
        /**
         * Matches only an 11-digit string starting with 1, since matches needs the whole input to
         * fit; 10 or 12 digits, or a space inside, fail.
         */
        private val PHONE = Regex("1\\d{10}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        val privacy = findViewById<CheckBox>(R.id.cb_privacy)

        findViewById<View>(R.id.btn_send_code).setOnClickListener {
            val number = phone.text.toString().trim()
            // toast returns Unit, so the return@ form shows the hint and leaves the listener in
            // one step.
            if (!PHONE.matches(number)) return@setOnClickListener toast(getString(R.string.login_phone_hint))
            SignInService.sendCode(number)
            toast(getString(R.string.login_code_sent))
        }
        findViewById<View>(R.id.btn_login).setOnClickListener {
            val number = phone.text.toString().trim()
            if (!PHONE.matches(number)) return@setOnClickListener toast(getString(R.string.login_phone_hint))
            if (!privacy.isChecked) return@setOnClickListener toast(getString(R.string.login_privacy_required))
            val token = SignInService.verify(number, code.text.toString().trim())
                ?: return@setOnClickListener toast("验证码错误")
            // The token is saved before the result is set, so the caller can read the login once
            // it gets RESULT_OK.
            UserPrefs.saveLogin(number, token)
            toast(getString(R.string.login_success_toast))
            setResult(RESULT_OK, Intent().putExtra(EXTRA_LOGIN_SUCCESS, true))
            finish()
        }
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
