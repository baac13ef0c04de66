package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.image.dao.Settings;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.gson.Gson;

/**
 * Edits a floor plan handed over as JSON in floor_plan_id_key: its name is changed and stored.
 */
public class EditFloorPlanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Settings floor = new Gson().fromJson(getIntent().getStringExtra("floor_plan_id_key"), Settings.class);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setText(floor.getMood());
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> {
            floor.setMood(name.getText().toString().trim());
            Database.getInstance(this).getFloorDao().update(floor);
            setResult(RESULT_OK);
            finish();
        });
        form.addView(name);
        form.addView(save);
        setContentView(form);
    }
}
