/*
 * Search screen: a button click opens the typed text in a WebViewFragment stacked over the
 * container, and the fragment's create and destroy callbacks hide the search bar while it is shown
 * and restore it afterwards.
 */
package com.dralelin.haibao.Activity.MainActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dralelin.haibao.R;

public class MainActivity extends Activity implements WebViewFragment.FragmentCreateOrDestroy {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text travels to the fragment as the "search_key" argument.
                Bundle arguments = new Bundle();
                arguments.putString("search_key", ((EditText) findViewById(R.id.search_key)).getText().toString());
                WebViewFragment fragment = new WebViewFragment();
                fragment.setArguments(arguments);
                // Added to the back stack, so Back pops the fragment and the search bar reappears.
                getFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public void fragmentCreate() {
        findViewById(R.id.search_bar).setVisibility(View.GONE);
    }

    @Override
    public void fragmentDestroy() {
        findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
    }
}
