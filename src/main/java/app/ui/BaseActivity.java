/*
 * Hosts the app's screens as fragments in one container, and gives subclasses a main-thread
 * coroutine scope created on first use and cancelled in onDestroy. replaceFragment swaps the
 * screen in the container and puts the earlier screen on the back stack. The static $default
 * method sets the left-out arguments of replaceFragment to null, as its mask says. Dialog screens,
 * intents that may have no handler, and logging out are handled by one-line helpers.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import lt.evtaro.dagosmanager.R;
import utils.StringUtils;

/**
 * Activity that shows the app's screens (DialogFragments) in its {@code fragment_container}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until getMainScope is first called, so onDestroy cancels it only if a scope was
     * created.
     */
    private CoroutineScope mainScope;

    /** Scope on the main thread, cancelled when the activity is destroyed. */
    public CoroutineScope getMainScope() {
        if (mainScope == null) {
            mainScope = CoroutineScopeKt.MainScope();
        }
        return mainScope;
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, null, null);
    }

    public void replaceFragment(Fragment fragment, String tag) {
        replaceFragment(fragment, tag, null);
    }

    /**
     * Puts the fragment in the container in place of the current screen; the screen it replaces
     * stays on the back stack. Non-null arguments are set on the fragment first.
     */
    public void replaceFragment(Fragment fragment, String tag, Bundle arguments) {
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Checked before the replace. The first screen is therefore never put on the back stack,
        // and a back press from it is not spent on an empty container.
        boolean hasScreen = fm.findFragmentById(R.id.fragment_container) != null;
        ft.replace(R.id.fragment_container, fragment, tag);
        if (hasScreen) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    /** The Kotlin default-argument entry Java callers use: mask bit 2 = tag, bit 4 = arguments left out. */
    public static void replaceFragment$default(BaseActivity activity, Fragment fragment, String tag, Bundle arguments, int mask, Object marker) {
        // For example, mask 6 has both bits set, so tag and arguments are both passed as null;
        // mask 0 passes both as given.
        activity.replaceFragment(fragment, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : arguments);
    }

    /** Shows the fragment as a dialog over the current screen. */
    public void showFragment(DialogFragment fragment) {
        // The dialog's tag is its class name, so dialogs of the same class share one tag.
        fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
    }

    /** Starts the intent; when no app can handle it the user is told so instead of a crash. */
    public boolean startIntentSafely(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.screens_no_app_for_action, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Gives up the licence: clears the session and licence preferences and starts the first
     * screen again (the licence screen).
     */
    public void license() {
        // The whole logout and restart is done by StringUtils.logoutAndRestart, with this activity
        // passed in.
        StringUtils.logoutAndRestart(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels every coroutine started in the scope before the activity is torn down.
        if (mainScope != null) {
            CoroutineScopeKt.cancel(mainScope, null);
        }
        super.onDestroy();
    }
}
