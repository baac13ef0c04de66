package com.cysatro.vrsitetour.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ProjectDownloader;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.HashMap;
import java.util.List;

import app.api.ApiResult;
import app.api.ApiService;
import app.image.dao.Listing;
import rxutil.Schedulers;

/**
 * Adds a server (a site) to the project of the account's first listing: its name and the site's
 * address go to the project's add-server endpoint on the account server; the projects are then
 * fetched again so that the list shows the new server.
 */
public class CreateServer extends AppCompatActivity {
    private EditText name, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = new EditText(this);
        name.setHint("Name");
        address = new EditText(this);
        address.setHint("Address");
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        layout.addView(name);
        layout.addView(address);
        layout.addView(save);
        setContentView(layout);
    }

    private void save() {
        Database database = Database.getInstance(this);
        List<Listing> listings = database.getImageDao().getListingsByUsername(database.getWeatherDao().getCurrentUser().getUsername());
        Listing project = null;
        for (Listing listing : listings) if (project == null && listing.getSeries() != null) project = listing;
        if (project == null || name.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter a name", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap params = new HashMap();
        params.put("Name", name.getText().toString());
        params.put("Address1", address.getText().toString());
        ApiService.Request request = new ApiService.Request.RequestBuilder()
                .setUrl(project.getCategory() + "/api/projects/" + project.getSeries() + "/servers/add")
                .setData(ApiService.ResponseData.fromParams(params)).build();
        ApiService api = App.getInstance().getComponent().getApiService();
        api.post(request).o(added -> ((ApiResult) added).isSuccess() ? new ProjectDownloader(this, api).fetchProjects()
                : io.reactivex.Single.error(new Throwable(((ApiResult) added).getErrorMessage()))).D(Schedulers.io()).v(Schedulers.mainThread())
                .B(result -> finish(), error -> Toast.makeText(this, "The server was not added", Toast.LENGTH_SHORT).show());
    }
}
