package com.cysatro.vrsitetour.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.Snapshot;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds a floor plan: a name, a type from the tour's plan types and an image; AlignActivity then
 * places it on the site map, and its result goes back to the floor list.
 */
public class CreateFloorPlan extends AppCompatActivity {
    private static final int PICK_IMAGE_REQUEST = 201, ALIGN_REQUEST = 202;
    private EditText nameField;
    private Spinner typeField;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        nameField = new EditText(this);
        nameField.setHint("Floor plan name");
        List<String> types = new ArrayList<>();
        for (Snapshot type : Database.getInstance(this).getMarkerDao().getAll()) types.add(type.getHint());
        typeField = new Spinner(this);
        typeField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types));
        Button image = new Button(this);
        image.setText("Choose image");
        image.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST));
        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> align());
        form.addView(nameField);
        form.addView(typeField);
        form.addView(image);
        form.addView(next);
        setContentView(form);
    }

    private void align() {
        String name = nameField.getText().toString().trim();
        if (name.isEmpty() || imagePath == null || typeField.getSelectedItem() == null) return;
        Listing site = AppState.getInstance().getListing();
        HashMap<String, String> siteInfo = new HashMap<>();
        // A server with no $Location keeps "" for its coordinates: none is handed on, so AlignActivity closes.
        siteInfo.put("lat", TextUtils.isEmpty(site.getStatus()) ? null : site.getStatus());
        siteInfo.put("lng", TextUtils.isEmpty(site.getNote()) ? null : site.getNote());
        Intent intent = new Intent(this, AlignActivity.class)
                .putExtra("valid", true)
                .putExtra("site_info", siteInfo)
                .putExtra("floorplan_path", imagePath)
                .putExtra("label", name)
                .putExtra("floor_name", name)
                .putExtra("type_name", (String) typeField.getSelectedItem());
        startActivityForResult(intent, ALIGN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == PICK_IMAGE_REQUEST && data != null && data.getData() != null) {
            File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                imagePath = file.getPath();
            } catch (Exception e) {
                imagePath = null;
            }
        } else if (requestCode == ALIGN_REQUEST) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
