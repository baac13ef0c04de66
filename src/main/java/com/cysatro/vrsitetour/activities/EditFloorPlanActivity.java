package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiResult;
import app.api.ApiService;
import app.image.dao.AppState;
import app.image.dao.Settings;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.gson.Gson;

import java.util.HashMap;

import rxutil.Schedulers;

/**
 * Edits a floor plan handed over as JSON in floor_plan_id_key: its new name goes to the floor's
 * endpoint of the tour download ($APIFloor on the listing's base URL), then it is stored.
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
            HashMap params = new HashMap();
            params.put("Name", floor.getMood());
            ApiService.Request request = new ApiService.Request.RequestBuilder()
                    .setUrl(AppState.getInstance().getListing().getBaseUrl() + floor.getComposer())
                    .setData(ApiService.ResponseData.fromParams(params)).build();
            App.getInstance().getComponent().getApiService().post(request).o(result -> ((ApiResult) result).isSuccess() ? io.reactivex.Single.just(result)
                            : io.reactivex.Single.error(new Throwable(((ApiResult) result).getErrorMessage()))).D(Schedulers.io()).v(Schedulers.mainThread())
                    .B(result -> {
                        Database.getInstance(this).getFloorDao().update(floor);
                        setResult(RESULT_OK);
                        finish();
                    }, error -> Toast.makeText(this, "The floor plan was not changed", Toast.LENGTH_SHORT).show());
        });
        form.addView(name);
        form.addView(save);
        setContentView(form);
    }
}
