/*
 * Shows a TouchImageView under a Done button. The button's click is wired by the @OnClick method
 * rather than by onClick, and it finishes the screen.
 */
package com.calnoza.customviews;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;

/**
 * Full-screen image with pinch zoom; Done closes it.
 */
public class ViewImageActivity extends BaseActivity {

    /**
     * Bound to the same root_View id that BaseActivity also binds.
     */
    @BindView(R.id.root_View)
    LinearLayout llChangeColor;

    @BindView(R.id.btn_done)
    Button btnDone;

    @BindView(R.id.img_pic)
    TouchImageView imgPic;

    @Override
    protected int getContentView() {
        return R.layout.activity_view_image;
    }

    @Override
    protected void onCreateStuff() {}

    @Override
    protected void initUI() {}

    @Override
    protected void initListener() {}

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * Required by BaseActivity's View.OnClickListener; no view here is set to call it.
     */
    @Override
    public void onClick(View view) {}

    @OnClick(R.id.btn_done)
    void closeFrame() {
        finish();
    }
}
