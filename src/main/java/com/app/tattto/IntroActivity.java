/*
 * Shows a five-slide intro with a depth page transition. Done and Skip both write false under
 * open_intro_screen and then leave through returnToMain. A launch whose isFromSplash extra is true
 * or absent starts MainActivity before finishing. A launch with false just finishes, returning to
 * whatever opened it.
 */
package com.app.tattto;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.tattto.util.PrefsHelper;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

import tatoo.tattoo.design.R;

public class IntroActivity extends AppIntro {

    /**
     * Defaults to true, so a launch without the extra behaves like a launch from the splash
     * screen.
     */
    boolean fromSplash = true;


    /**
     * finish() runs in both cases, so the intro never stays on the back stack.
     */
    private void returnToMain() {
        if (fromSplash) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("isFromSplash")){
                fromSplash = extras.getBoolean("isFromSplash");
            }

        }


        // Every slide takes its title and text from string resources and uses the same three
        // colour resources, so changing the look means changing all five calls.
        AppIntroFragment fragment0  = AppIntroFragment.newInstance(
                getString(R.string.menu_create_tattoo),
                getString(R.string.intro_create),
                R.drawable.intro_screen_create,
                getResources().getColor(R.color.header_color),
                getResources().getColor(R.color.adColor),
                getResources().getColor(R.color.white));
        addSlide(fragment0);

        AppIntroFragment fragment1  = AppIntroFragment.newInstance(
                getString(R.string.menu_gallery),
                getString(R.string.intro_gallery),
                R.drawable.intro_screen_gallery,
                getResources().getColor(R.color.header_color),
                getResources().getColor(R.color.adColor),
                getResources().getColor(R.color.white));
        addSlide(fragment1);

        AppIntroFragment fragment2  = AppIntroFragment.newInstance(
                getString(R.string.menu_my_works),
                getString(R.string.intro_my_work),
                R.drawable.intro_screen_my_works,
                getResources().getColor(R.color.header_color),
                getResources().getColor(R.color.adColor),
                getResources().getColor(R.color.white));
        addSlide(fragment2);

        AppIntroFragment fragment3  = AppIntroFragment.newInstance(
                getString(R.string.intro_editor_title),
                getString(R.string.intro_editor),
                R.drawable.intro_screen_editor,
                getResources().getColor(R.color.header_color),
                getResources().getColor(R.color.adColor),
                getResources().getColor(R.color.white));
        addSlide(fragment3);

        AppIntroFragment fragment4  = AppIntroFragment.newInstance(
                getString(R.string.intro_rate_title),
                getString(R.string.intro_rate),
                R.drawable.intro_screen_rate_share,
                getResources().getColor(R.color.header_color),
                getResources().getColor(R.color.adColor),
                getResources().getColor(R.color.white));
        addSlide(fragment4);



        setTransformer(AppIntroPageTransformerType.Depth.INSTANCE);


    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // The preference is written before returnToMain, so it is stored whether or not
        // MainActivity is started.
        PrefsHelper.putBooleanPref(this, "open_intro_screen", false);
        returnToMain();
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping records the same preference value as Done, so the two exits behave identically.
        PrefsHelper.putBooleanPref(this, "open_intro_screen", false);
        returnToMain();
    }

}
