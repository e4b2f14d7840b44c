/*
 * Shows the activity_testing layout and nothing more; onCreate only calls the superclass and sets
 * that content view.
 */
package com.calnoza.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnoza.R;

public class TestingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);


    }






}
