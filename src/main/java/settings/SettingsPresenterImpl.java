package settings;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import app.apikey.KeyResult;
import rxutil.Schedulers;

/**
 * Keeps the attached VR settings view and fills its list (Logout, Demo) and its contact link, the
 * directory's contact-us template with the user's lower-cased name for "%1%".
 */
public class SettingsPresenterImpl implements SettingsPresenter {
    private SettingsView view;

    @Override
    public void attachView(SettingsView view) {
        this.view = view;
        Activity screen = (Activity) view;
        ListView list = screen.findViewById(R.id.listViewSettings);
        list.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, new String[]{"Logout", "Demo"}));
        list.setOnItemClickListener((parent, row, position, id) -> { if (position == 0) view.logout(); else view.openDemo(); });
        TextView contact = screen.findViewById(R.id.contactUsTextView);
        String user = Database.getInstance(screen).getWeatherDao().getCurrentUser().getUsername().toLowerCase();
        App.getInstance().getComponent().getApiKeys().getContactUsKey().D(Schedulers.io()).v(Schedulers.mainThread())
                .B(url -> { contact.setText(Html.fromHtml("<a href=\"" + ((KeyResult) url).getKey().replace("%1%", user) + "\">Contact us</a>"));
                    contact.setMovementMethod(LinkMovementMethod.getInstance()); }, error -> view.showToast("The contact link could not be loaded"));
    }
}
