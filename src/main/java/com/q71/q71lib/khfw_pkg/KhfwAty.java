/*
 * Customer service screen: shows the contact text of the layout; the return button closes it.
 */
package com.q71.q71lib.khfw_pkg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.KhfwAtyBinding;

import com.q71.q71lib.R;

public class KhfwAty extends AppCompatActivity {
    public KhfwAtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___khfw_aty);
        binding.llReturn.setOnClickListener(v -> finish());
    }
}
