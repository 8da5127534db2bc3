/*
 * Template for screens: subclasses supply a layout id and an init step.
 */
package core.lib.common.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout of getLayoutId, binds the views, then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView because ButterKnife looks views up in the content
        // just set; init runs last so the bound fields are ready.
        ButterKnife.bind(this);
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();
}
