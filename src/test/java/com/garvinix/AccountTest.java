/*
 * Drives the account screens through their real views under Robolectric against a StubServerRule
 * server. It covers logging in from the profile menu, the login and register input checks, the
 * terms and lost-password pages, and logging out. Outcomes are read from the "login" shared
 * preferences (logged, myString, uNumber, tkn), the latest toast, the intents started and the URLs
 * the server received. Each screen is reached by clicking the control that opens it and then
 * building the target activity.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvinix.activities.ForgotPasswordActivity;
import com.garvinix.activities.HomeActivity;
import com.garvinix.activities.LoginActivity;
import com.garvinix.activities.ProfileActivity;
import com.garvinix.activities.RegisterActivity;
import com.garvinix.activities.logged_in;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the screens read and write. Robolectric gives every test a fresh
     * application, so each test starts with it empty unless it seeds values itself.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("login", Context.MODE_PRIVATE);

    /**
     * Clicks the control first, then builds and sets up the target activity with the intent that
     * SearchTest.next returns for the target class.
     */
    private <T extends Activity> T open(Activity from, int control, Class<T> target) {
        from.findViewById(control).performClick();
        return Robolectric.buildActivity(target, SearchTest.next(target)).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Used where the toast only appears after a server reply; it polls through
     * StubServerRule.idleUntil until the latest toast matches.
     */
    private static void awaitToast(String text) {
        StubServerRule.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The password went in request bodies: no URL the server received holds it. */
    private void assertNotInAnyUrl(String password) {
        // Requiring at least one request first keeps the loop below from passing on an empty list.
        assertFalse(server.received().isEmpty());
        for (String url : server.received()) {
            assertFalse(url, url.contains(password));
        }
    }

    private LoginActivity loginFromMenu() {
        return open(Robolectric.buildActivity(ProfileActivity.class).setup().get(), R.id.nav_userAccount, LoginActivity.class);
    }

    /**
     * Returns the register screen filled, with terms accepted but not submitted, so a test can
     * change one input before clicking register.
     */
    private RegisterActivity filledRegister(String name, String email, String password) {
        RegisterActivity register = open(loginFromMenu(), R.id.link_to_register, RegisterActivity.class);
        type(register, R.id.reg_fullname, name);
        type(register, R.id.reg_email, email);
        type(register, R.id.reg_password, password);
        ((CheckBox) register.findViewById(R.id.activity_register_terms_checkbox)).setChecked(true);
        return register;
    }

    @Test
    public void logInFromTheMenuStoresTheSession() {
        // The controller is kept so the menu can be paused and resumed at the end, to check that
        // it picks up the stored name.
        ActivityController<ProfileActivity> menu = Robolectric.buildActivity(ProfileActivity.class).setup();
        LoginActivity login = open(menu.get(), R.id.nav_userAccount, LoginActivity.class);
        type(login, R.id.loginID, "demo");
        type(login, R.id.loginPass, "demo-pass");
        login.findViewById(R.id.btnLogin).performClick();
        // Login finishes asynchronously, so the test waits for the logged flag before reading the
        // other keys.
        StubServerRule.idleUntil(() -> prefs.getBoolean("logged", false));
        assertEquals("demo", prefs.getString("myString", null));
        assertEquals(1, prefs.getInt("uNumber", 0));
        assertNotNull(prefs.getString("tkn", null));
        assertEquals("Logged In Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotInAnyUrl("demo-pass");
        menu.pause().resume();
        assertEquals("demo", ((TextView) menu.get().findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void logInRefusesEmptyFieldsAndMapsTheErrorCodes() {
        LoginActivity login = loginFromMenu();
        type(login, R.id.loginID, "demo");
        // With the password still empty, the refusal toast is checked at once without waiting, so
        // it must be shown synchronously on the click.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please Fill All Fields.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.loginID, "nobody");
        type(login, R.id.loginPass, "demo-pass");
        login.findViewById(R.id.btnLogin).performClick();
        awaitToast("Invalid username");
        // An email-form ID with a wrong password must give the password message rather than the
        // username one.
        type(login, R.id.loginID, "demo@mail.example");
        type(login, R.id.loginPass, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        awaitToast("Incorrect password");
        assertFalse(prefs.getBoolean("logged", false));
    }

    @Test
    public void registerCreatesTheAccountAndLogsIn() {
        RegisterActivity register = filledRegister("newbie", "newbie@mail.example", "secret-1");
        register.findViewById(R.id.activity_register_terms_button).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse("https://app-portal.example/terms/"), terms.getData());
        register.findViewById(R.id.btnRegister).performClick();
        // Registering ends by starting HomeActivity. uNumber 2 is the new account's number, one
        // past the demo account's 1 seen in the login test.
        SearchTest.next(HomeActivity.class);
        assertEquals("newbie", prefs.getString("myString", null));
        assertEquals(2, prefs.getInt("uNumber", 0));
        assertNotNull(prefs.getString("tkn", null));
        // The success toast is read only after the main looper runs one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Account created successfully.", ShadowToast.getTextOfLatestToast());
        // Registration is also expected to request a token from the JWT endpoint.
        assertTrue(server.received().contains("/wp-json/jwt-auth/v1/token"));
        assertNotInAnyUrl("secret-1");
    }

    @Test
    public void registerChecksTermsFieldsNameAndEmailAndShowsTheServersRefusal() {
        RegisterActivity register = filledRegister("", "x@mail.example", "p");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Failed! Please Fill All Fields.", ShadowToast.getTextOfLatestToast());
        // A $ in the name is refused while a dot is accepted below, so the next check moves on to
        // the email.
        type(register, R.id.reg_fullname, "new$user");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Enter Valid Username", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_fullname, "new.user");
        type(register, R.id.reg_email, "x@");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Failed! Invalid Email", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_email, "x@mail.example");
        type(register, R.id.reg_password, "");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Failed! Please Fill All Fields.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.activity_register_terms_checkbox)).setChecked(false);
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Please check terms and conditions first", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.activity_register_terms_checkbox)).setChecked(true);
        type(register, R.id.reg_fullname, "demo");
        type(register, R.id.reg_password, "p");
        register.findViewById(R.id.btnRegister).performClick();
        // Each poll advances the main looper 100 ms, since the server's refusal becomes a toast
        // only on the main thread.
        StubServerRule.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "Username or email already exists.".equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(prefs.getBoolean("logged", false));
    }

    @Test
    public void forgotPasswordLoadsTheSitesResetPage() {
        ForgotPasswordActivity forgot = open(loginFromMenu(), R.id.forgetPassword, ForgotPasswordActivity.class);
        WebView page = forgot.findViewById(R.id.webView);
        assertEquals("https://www.samplestore.example/my-account/lost-password/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void profileShowsTheUserAndLogOutClearsTheSession() {
        // commit writes synchronously, so the screen built next already sees a logged-in session.
        prefs.edit().putBoolean("logged", true).putString("myString", "demo").putInt("uNumber", 1).putString("tkn", "t").commit();
        ActivityController<ProfileActivity> menu = Robolectric.buildActivity(ProfileActivity.class).setup();
        TextView user = menu.get().findViewById(R.id.username);
        assertEquals("demo", user.getText().toString());
        // With logged true, the same menu entry opens logged_in instead of LoginActivity.
        logged_in profile = open(menu.get(), R.id.nav_userAccount, logged_in.class);
        assertEquals("demo", ((TextView) profile.findViewById(R.id.loggedUserN)).getText().toString());
        profile.findViewById(R.id.loggedOut).performClick();
        // Logging out must remove every key in the file, not only the logged flag.
        assertTrue(prefs.getAll().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Logged Out Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        menu.pause().resume();
        assertEquals("User Account", user.getText().toString());
        // After logout, the menu entry must lead back to LoginActivity.
        open(menu.get(), R.id.nav_userAccount, LoginActivity.class);
    }
}
